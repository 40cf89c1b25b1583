package com.quavirix.core;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Counts the trades that the player can pay for and the room for their results.
 */
public class TradeCalculator {
    /** Whole trades paid for by the payment slots 0-1 and the inventory slots 3-38 of the menu. */
    public static int calculateMaxAffordable(MerchantOffer offer, MerchantMenu menu) {
        int trades = count(menu, offer.getCostA()) / offer.getCostA().getCount();
        return offer.getCostB().isEmpty() ? trades : Math.min(trades, count(menu, offer.getCostB()) / offer.getCostB().getCount());
    }

    /** Whether the results of the trades fit into the 36 main inventory slots. */
    public static boolean simulateAndCheckCapacity(MerchantOffer offer, Inventory inventory, int trades) {
        ItemStack result = offer.getResult();
        int room = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.isEmpty()) {
                room += result.getMaxStackSize();
            } else if (ItemStack.isSameItemSameComponents(stack, result)) {
                room += stack.getMaxStackSize() - stack.getCount();
            }
        }
        return room >= trades * result.getCount();
    }

    private static int count(MerchantMenu menu, ItemStack cost) {
        int count = 0;
        for (int i = 0; i <= 38; i++) {
            count += i != 2 && ItemStack.isSameItem(menu.getSlot(i).getItem(), cost) ? menu.getSlot(i).getItem().getCount() : 0;
        }
        return count;
    }
}
