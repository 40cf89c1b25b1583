/*
 * Runs whole sessions: TradeExample.open presses the controls, then repeated containerTick calls
 * advance the executor, and the tests check the drawn status, offer uses and inventory.
 * TradeExecutor and ModConfig are singletons, so start cancels any session left over and sets the
 * delay to 1 tick. start adds its stacks to the same inventory field, so a second start within one
 * test sees whatever the first left there.
 */
package com.quavirix;

import static com.quavirix.example.TradeExample.stack;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import com.quavirix.client.executor.*;
import com.quavirix.client.gui.TradeMode;
import com.quavirix.core.*;
import com.quavirix.example.TradeExample;
import com.quavirix.example.TradeExample.WovenMerchantScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.Test;

class TradingTest {
    private final Inventory inventory = new Inventory();
    private MerchantOffer offer;
    private WovenMerchantScreen screen;

    private void start(String costA, String costB, String result, int uses, boolean items, String number, boolean full, String... stacks) {
        TradeExecutor.getInstance().cancelActiveSession("Next test");
        ModConfig.getInstance().tradeDelayTicks = 1;
        Arrays.stream(stacks).forEach(stack -> inventory.add(stack(stack)));
        // Max uses is always 99, so uses of 98 leave one trade and 99 locks the offer.
        offer = new MerchantOffer(stack(costA), stack(costB), stack(result), uses, 99);
        screen = TradeExample.open(offer, inventory, items, number, full);
    }

    private String tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            screen.containerTick();
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics);
        // The graphics keep only the last string drawn, so this is the status line, or "" when
        // there is no session.
        return graphics.drawnText;
    }

    @Test
    void tradesFromTheControlsToTheTarget() {
        // 7 items of 3 bread round up to 3 trades (9 items); 9 emerald at 2 each pay for 4, so the
        // target stays 3, leaving 9-6 = 3 emerald and 5+9 = 14 bread.
        start("2xemerald", "-", "3xbread", 0, true, "7", false, "9xemerald", "5xbread");
        assertEquals("9/9 items - Finished Trading", tick(20));
        screen.removed();
        assertEquals(3, offer.getUses());
        assertEquals("3 emerald, 14 bread", inventory.items[0] + ", " + inventory.items[1]);
    }

    @Test
    void targetIsCappedByWhatCostsAAndBAfford() {
        // 70 emerald at 3 pay for 23 trades but 5 books at 2 pay for only 2, so the asked 20 drops
        // to 2.
        start("3xemerald", "2xbook", "2xbread", 0, false, "20", false, "70xemerald", "5xbook");
        assertEquals(2, TradeExecutor.getInstance().getActiveSession().getTargetTrades());
        // A price of 6 books is more than the 5 that were added.
        assertFalse(TradeValidator.hasIngredients(new MerchantOffer(stack("3xemerald"), stack("6xbook"), offer.getResult(), 0, 1), inventory));
        assertEquals(0, TradeSession.calculateTargetTrades(TradeMode.ITEM_COUNT, 10, 0));
    }

    @Test
    void emptyNumberStartsNothingAndTradeDelayTicksSetsThePace() {
        TradeSession before = TradeExecutor.getInstance().getActiveSession();
        // An empty number fails the digit check, so the active session is still the one seen
        // before.
        start("1xemerald", "-", "1xbread", 0, false, "", false, "9xemerald");
        assertSame(before, TradeExecutor.getInstance().getActiveSession());
        // No stacks are given, but the 9 emerald from the start above were never spent.
        start("1xemerald", "-", "1xbread", 0, false, "5", false);
        ModConfig.getInstance().tradeDelayTicks = 3;
        // The delay is raised to 3 after starting, so the result slot is still empty after 2 ticks
        // and filled by the third.
        tick(2);
        assertFalse(screen.getMenu().getSlot(2).hasItem());
        tick(1);
        assertTrue(screen.getMenu().getSlot(2).hasItem());
    }

    @Test
    void stopsWhenATradeCanNoLongerProceed() {
        start("1xemerald", "-", "1xbread", 0, false, "5", false, "9xemerald");
        // Choosing a different index from the session's stops it on the first tick.
        screen.shopItem = 1;
        assertEquals("0/5 trades - Selected Trade Changed", tick(1));
        start("1xemerald", "-", "1xbread", 99, false, "5", false);
        assertEquals("0/5 trades - Offer Locked", tick(1));
        start("1xemerald", "-", "1xbread", 0, false, "5", false);
        // Clearing slot 0 leaves no emerald to pay the price.
        inventory.items[0] = ItemStack.EMPTY;
        assertEquals("0/5 trades - Cannot Afford Current Price", tick(1));
        // Uses 98 of 99 allow exactly the one trade asked for.
        start("1xemerald", "-", "1xbread", 98, false, "1", false, "9xemerald");
        assertEquals("1/1 trades - Finished Trading", tick(3));
    }

    @Test
    void fullInventoryStopsOrDropsTheCarriedStack() {
        // Apart from 60 bread and 9 emerald, every slot holds dirt, so only 4 more bread fit and a
        // 64-bread result does not.
        Arrays.fill(inventory.items, stack("64xdirt"));
        inventory.items[34] = stack("60xbread");
        inventory.items[35] = stack("9xemerald");
        start("1xemerald", "-", "64xbread", 0, false, "5", true);
        assertEquals("0/5 trades - Inventory Full", tick(1));
        // Without stop-when-full the trade still goes ahead; after the slots are refilled with
        // dirt, the test expects one trade counted and an empty cursor.
        start("1xemerald", "-", "64xbread", 0, false, "5", false);
        tick(2);
        Arrays.fill(inventory.items, stack("64xdirt"));
        assertEquals("1/5 trades", tick(1));
        assertSame(ItemStack.EMPTY, screen.getMenu().getCarried());
    }

    @Test
    void shiftClicksOnlyWhenTheRemainingTradesCoverWhatPaymentAndInventoryAfford() {
        // 70 emerald afford 70 trades (64 in the payment slot plus 6 left in the inventory); 70
        // remaining covers that, so the result is shift-clicked and 64 trades happen at once.
        start("1xemerald", "-", "1xbread", 0, false, "70", false, "70xemerald");
        tick(2);
        assertEquals(64, offer.getUses());
        // With 69 remaining, fewer than the 70 afforded, a single result is picked up onto the
        // cursor instead.
        start("1xemerald", "-", "1xbread", 0, false, "69", false, "70xemerald");
        tick(2);
        assertEquals("1 bread", screen.getMenu().getCarried().toString());
    }
}
