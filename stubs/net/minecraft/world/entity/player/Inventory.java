// Stand-in for Minecraft's Inventory: the 36 main slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public ItemStack getItem(int slot) { return items[slot]; }

    // Adds the whole stack, to stacks of its item before empty slots, or adds nothing and returns false.
    public boolean add(ItemStack stack) {
        ItemStack[] before = items.clone();
        int left = stack.getCount();
        for (int i = 0; i < 72 && left > 0; i++) {
            ItemStack held = items[i % 36];
            if (i < 36 ? ItemStack.isSameItem(held, stack) : held.isEmpty()) {
                int moved = Math.min(left, 64 - held.getCount());
                items[i % 36] = stack.copyWithCount(held.getCount() + moved);
                left -= moved;
            }
        }
        if (left > 0) {
            System.arraycopy(before, 0, items, 0, 36);
        }
        return left <= 0;
    }
}
