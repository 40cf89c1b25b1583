/*
 * Holds the state of one trading session: the chosen offer index, a snapshot of the offer at
 * start, the goal converted to a trade count, and the running status. The executor feeds in the
 * offer's current use count, and progress is the increase over the uses seen at start. Item
 * figures are trade figures multiplied by the result count per trade.
 */
package com.quavirix.client.executor;

import com.quavirix.client.gui.TradeMode;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

public class TradeSession {
    private final int tradeIndex;
    private final MerchantOffer initialOffer;
    /**
     * The payment stacks are copied at start, so later changes to the live offer's stacks leave
     * them unchanged; with no offer, both are empty.
     */
    private final ItemStack initialCostA;
    private final ItemStack initialCostB;
    private final TradeMode tradeMode;
    private final int targetValue;

    private final boolean stopWhenFull;
    /**
     * This is the baseline use count that progress is measured from.
     */
    private final int initialUses;
    private final int resultCount;

    /**
     * The number of trades needed for the goal, capped at what the player could afford at start.
     */
    private int targetTrades;
    private int completedTrades;

    private SessionStatus status;
    private String stopReason;

    /**
     * TRADE_COUNT takes the value as a trade count, and any other mode treats it as an item count.
     * For example, 20 items at 3 per trade needs ceil(6.67) = 7 trades, giving 21 items. A result
     * count of zero or less yields zero trades.
     */
    public static int calculateTargetTrades(TradeMode mode, int targetValue, int resultCount) {
        if (mode == TradeMode.TRADE_COUNT) {
            return targetValue;
        } else {
            // Formula: items wanted / items output per trade, rounded up
            return resultCount > 0 ? (int) Math.ceil((double) targetValue / resultCount) : 0;
        }
    }

    public TradeSession(int tradeIndex, MerchantOffer initialOffer, TradeMode tradeMode, int targetValue, int maxAffordableTrades, boolean stopWhenFull) {
        this.tradeIndex = tradeIndex;
        this.initialOffer = initialOffer;
        this.initialCostA = initialOffer != null ? initialOffer.getCostA().copy() : ItemStack.EMPTY;
        this.initialCostB = initialOffer != null ? initialOffer.getCostB().copy() : ItemStack.EMPTY;
        this.tradeMode = tradeMode;
        this.targetValue = targetValue;
        this.stopWhenFull = stopWhenFull;
        this.initialUses = initialOffer != null ? initialOffer.getUses() : 0;
        this.completedTrades = 0;
        this.status = SessionStatus.ACTIVE;
        this.stopReason = "";

        // Without an offer or result, one item per trade is assumed, so item figures equal trade
        // figures.
        this.resultCount = initialOffer != null && initialOffer.getResult() != null ? initialOffer.getResult().getCount() : 1;

        int calculatedTarget = calculateTargetTrades(tradeMode, targetValue, resultCount);
        // For example, a goal of 10 trades with 6 affordable sets the target to 6.
        this.targetTrades = Math.min(calculatedTarget, maxAffordableTrades);
    }

    public int getTradeIndex() {
        return tradeIndex;
    }

    public MerchantOffer getInitialOffer() {
        return initialOffer;
    }

    public ItemStack getInitialCostA() {
        return initialCostA;
    }

    public ItemStack getInitialCostB() {
        return initialCostB;
    }

    public TradeMode getTradeMode() {
        return tradeMode;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public int getTargetTrades() {
        return targetTrades;
    }

    public int getCompletedTrades() {
        return completedTrades;
    }

    public SessionStatus getStatus() {
        return status;
    }

    public String getStopReason() {
        return stopReason;
    }

    public boolean isStopWhenFull() {
        return stopWhenFull;
    }

    public int getInitialUses() {
        return initialUses;
    }

    public int getResultCount() {
        return resultCount;
    }

    public int getCompletedItems() {
        return completedTrades * resultCount;
    }

    public int getTargetItems() {
        return targetTrades * resultCount;
    }

    public void updateCompletedTrades(int currentUses) {
        // With 3 uses at start and 7 now, completed is 4. The result is clamped at zero, so a use
        // count below the starting one reads as no progress.
        this.completedTrades = Math.max(0, currentUses - initialUses);
    }

    public void setSuccess(String reason) {
        this.status = SessionStatus.SUCCESS;
        this.stopReason = reason;
    }

    public void setFailed(String reason) {
        this.status = SessionStatus.FAILED;
        this.stopReason = reason;
    }
}
