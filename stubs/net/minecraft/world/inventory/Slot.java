// Stand-in for Minecraft's Slot: a place in an array of stacks.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public record Slot(ItemStack[] items, int index) {
    public ItemStack getItem() { return items[index]; }
    public boolean hasItem() { return !getItem().isEmpty(); }
}
