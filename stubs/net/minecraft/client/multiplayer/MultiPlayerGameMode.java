// Stand-in for Minecraft's MultiPlayerGameMode; the server answers at once.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;

public class MultiPlayerGameMode {
    public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, Player player) {
        player.containerMenu.clicked(slotId, input);
    }
}
