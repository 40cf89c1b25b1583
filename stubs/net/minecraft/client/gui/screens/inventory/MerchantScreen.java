// Stand-in for Minecraft's MerchantScreen; shopItem is the selected trade.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.MerchantMenu;

public class MerchantScreen extends AbstractContainerScreen<MerchantMenu> {
    public int shopItem;

    public MerchantScreen(MerchantMenu menu) { super(menu, null, null); }
}
