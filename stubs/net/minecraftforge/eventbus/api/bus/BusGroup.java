// Stand-in for Forge's BusGroup, holding the mod's client-setup bus.
package net.minecraftforge.eventbus.api.bus;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class BusGroup {
    public final EventBus<FMLClientSetupEvent> clientSetup = new EventBus<>();
}
