package com.quavirix.core;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * Checks whether an offer can be traded now.
 */
public class TradeValidator {
    /** The villager has locked the offer: its uses have reached its max uses. */
    public static boolean isOfferLocked(MerchantOffer offer) {
        return offer.isOutOfStock();
    }

    /** The inventory holds the current price: costA, and costB when there is one. */
    public static boolean hasIngredients(MerchantOffer offer, Inventory inventory) {
        return holds(inventory, offer.getCostA()) && (offer.getCostB().isEmpty() || holds(inventory, offer.getCostB()));
    }

    private static boolean holds(Inventory inventory, ItemStack cost) {
        int count = 0;
        for (int i = 0; i < 36; i++) {
            count += ItemStack.isSameItem(inventory.getItem(i), cost) ? inventory.getItem(i).getCount() : 0;
        }
        return count >= cost.getCount();
    }
}
