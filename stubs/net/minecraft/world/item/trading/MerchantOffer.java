// Stand-in for Minecraft's MerchantOffer: price, result and uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/**
 * Holds costs, result and a use count; getCostA gives costA as stored, without Minecraft's demand
 * and special-price adjustment.
 */
public class MerchantOffer {
    private final ItemStack costA, costB, result;
    private int uses;
    private final int maxUses;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public ItemStack getCostA() { return costA; }
    public ItemStack getCostB() { return costB; }
    public ItemStack getResult() { return result; }
    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
    public boolean isOutOfStock() { return uses >= maxUses; }
}
