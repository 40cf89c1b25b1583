/*
 * Builds a row of four widgets under the merchant screen and turns a Start press into a
 * TradeSession for the TradeExecutor singleton. The mode, stop-when-full flag and number box are
 * static, so they belong to the screen that last ran init, and init resets the mode and flag each
 * time. A Start press reads the selected offer index through the accessor and passes the typed
 * number and TradeCalculator's affordable count to the new session. render only reads the
 * executor's active session, tick drives it, and removed cancels it.
 */
package com.quavirix.client.gui;

import java.util.function.Consumer;

import com.quavirix.client.executor.SessionStatus;
import com.quavirix.client.executor.TradeExecutor;
import com.quavirix.client.executor.TradeSession;
import com.quavirix.client.mixin.MerchantScreenAccessor;
import com.quavirix.core.TradeCalculator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * The bulk-trade controls and status line on the merchant screen, for its mixin.
 */
public class TradeControls {
    private static TradeMode mode;
    private static boolean stopWhenFull;
    private static EditBox numberBox;

    /** Adds the controls, in trade mode without stop-when-full, as the screen initialises. */
    public static void init(MerchantScreen screen, Consumer<AbstractWidget> addWidget) {
        mode = TradeMode.TRADE_COUNT;
        stopWhenFull = false;
        // The row starts 138 pixels left of centre and is 276 wide: widths 100, 50, 80 and 34 with
        // gaps of 4 (100+4+50+4+80+4+34 = 276), matching the x offsets below.
        int x = screen.width / 2 - 138;
        int y = screen.height / 2 + 88;
        addWidget.accept(Button.builder(Component.literal("Mode: " + mode), button -> {
            mode = mode == TradeMode.TRADE_COUNT ? TradeMode.ITEM_COUNT : TradeMode.TRADE_COUNT;
            button.setMessage(Component.literal("Mode: " + mode));
        }).bounds(x, y, 100, 20).build());
        // The box is kept in a field so that startOrStop can read the typed text when the button
        // is pressed.
        addWidget.accept(numberBox = new EditBox(Minecraft.getInstance().font, x + 104, y, 50, 20, Component.literal("Number")));
        addWidget.accept(Button.builder(Component.literal("Stop When Full: false"), button -> {
            stopWhenFull = !stopWhenFull;
            button.setMessage(Component.literal("Stop When Full: " + stopWhenFull));
        }).bounds(x + 158, y, 80, 20).build());
        addWidget.accept(Button.builder(Component.literal("Start/Stop"), button -> startOrStop(screen)).bounds(x + 242, y, 34, 20).build());
    }

    /** Draws the session's progress, and its stop reason once it has ended. */
    public static void render(MerchantScreen screen, GuiGraphics graphics) {
        TradeSession session = TradeExecutor.getInstance().getActiveSession();
        if (session != null) {
            String status = session.getTradeMode() == TradeMode.ITEM_COUNT
                    ? session.getCompletedItems() + "/" + session.getTargetItems() + " items"
                    : session.getCompletedTrades() + "/" + session.getTargetTrades() + " trades";
            // While the session is active only the count shows; once it has ended the reason is
            // appended, giving for example "9/9 items - Finished Trading".
            status += session.getStatus() == SessionStatus.ACTIVE ? "" : " - " + session.getStopReason();
            // Drawn 24 pixels below the control row, at the row's left edge.
            graphics.drawString(Minecraft.getInstance().font, status, screen.width / 2 - 138, screen.height / 2 + 112, 0xFFFFFF);
        }
    }

    /** Feeds the executor on each client tick of the screen. */
    public static void tick(MerchantScreen screen) {
        TradeExecutor.getInstance().tick(screen);
    }

    /** Ends the active session when its screen closes. */
    public static void removed() {
        TradeExecutor.getInstance().cancelActiveSession("Screen Closed");
    }

    private static void startOrStop(MerchantScreen screen) {
        // The single button toggles: a running session is cancelled, otherwise a new one may
        // start.
        if (TradeExecutor.getInstance().isActive()) {
            TradeExecutor.getInstance().cancelActiveSession("Stopped by Player");
        } else if (numberBox.getValue().matches("\\d{1,9}")) {
            int index = ((MerchantScreenAccessor) screen).getShopItem();
            MerchantOffer offer = screen.getMenu().getOffers().get(index);
            // Counted once, at start, from the payment slots and the player's inventory slots in
            // the menu.
            int maxAffordable = TradeCalculator.calculateMaxAffordable(offer, screen.getMenu());
            TradeExecutor.getInstance().start(new TradeSession(index, offer, mode, Integer.parseInt(numberBox.getValue()),
                    maxAffordable, stopWhenFull));
        }
    }
}
