// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.MerchantMenu;

public class Player {
    private final Inventory inventory;
    /**
     * Typed MerchantMenu here; Minecraft's is any AbstractContainerMenu.
     */
    public MerchantMenu containerMenu;

    public Player(Inventory inventory) { this.inventory = inventory; }

    public Inventory getInventory() { return inventory; }
}
