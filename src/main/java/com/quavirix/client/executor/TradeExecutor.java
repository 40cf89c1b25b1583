/*
 * Drives one automated trading session at a time, paced by the configured tick delay. A single
 * shared instance holds the session, a delay counter, and a pending-selection flag with its own
 * wait counter, and start resets all of these. After that, tick must be called repeatedly with the
 * open merchant screen. Each call that gets past the delay performs at most one action: stow the
 * cursor item, click the result slot, or ask the server to refill the payment slots. Any failed
 * check marks the session failed, so later calls return at once.
 */
package com.quavirix.client.executor;

import com.quavirix.client.mixin.MerchantScreenAccessor;
import com.quavirix.core.ModConfig;
import com.quavirix.core.TradeCalculator;
import com.quavirix.core.TradeValidator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.network.protocol.game.ServerboundSelectTradePacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

public class TradeExecutor {
    private static final TradeExecutor INSTANCE = new TradeExecutor();

    /**
     * The session stays set after it ends, so isActive, not a null test, tells whether trading
     * continues.
     */
    private TradeSession activeSession = null;
    /**
     * Counts calls to tick since the last acting call; an action happens once this reaches the
     * configured delay.
     */
    private int ticksElapsed = 0;
    /**
     * Set when a trade selection packet is sent and cleared whenever the result slot is clicked,
     * so the packet is not resent while the refill is pending.
     */
    private boolean selectionSent = false;

    /**
     * Counts acting calls spent waiting with an empty result slot after a selection was sent.
     */
    private int selectionTimeout = 0;

    private TradeExecutor() {}

    public static TradeExecutor getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return activeSession != null && activeSession.getStatus() == SessionStatus.ACTIVE;
    }

    public TradeSession getActiveSession() {
        return activeSession;
    }

    /**
     * Replaces any previous session without touching its status, and clears pacing and selection
     * state so the new session starts fresh.
     */
    public void start(TradeSession session) {
        this.activeSession = session;
        this.ticksElapsed = 0;
        this.selectionSent = false;
        this.selectionTimeout = 0;
        System.out.println("EASYTRADE: Trading session started. Target trades: " + session.getTargetTrades());
    }

    /**
     * Only an active session is marked failed, so a session that already ended keeps its first
     * reason.
     */
    public void cancelActiveSession(String reason) {
        if (isActive()) {
            activeSession.setFailed(reason);
            System.out.println("EASYTRADE: Trading session stopped. Reason: " + reason);
        }
    }

    public void tick(MerchantScreen screen) {
        if (!isActive()) return;

        // With a delay of 3, the first and second calls return here and the third acts; a delay of
        // zero or less lets every call act.
        ticksElapsed++;
        if (ticksElapsed < ModConfig.getInstance().tradeDelayTicks) {
            return;
        }
        ticksElapsed = 0;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.getConnection() == null) {
            cancelActiveSession("Disconnected");
            return;
        }

        // If the player picks another offer on screen, the session stops rather than trading on
        // the wrong one.
        int selectedIndex = ((MerchantScreenAccessor) screen).getShopItem();

        if (selectedIndex != activeSession.getTradeIndex()) {
            cancelActiveSession("Selected Trade Changed");
            return;
        }

        MerchantMenu menu = screen.getMenu();
        if (selectedIndex < 0 || selectedIndex >= menu.getOffers().size()) {
            cancelActiveSession("Invalid Trade Index");
            return;
        }

        MerchantOffer offer = menu.getOffers().get(selectedIndex);
        // Progress comes from the offer's use count rather than from clicks sent. A session with a
        // target of zero succeeds on its first acting call.
        activeSession.updateCompletedTrades(offer.getUses());

        // This runs before the lock test, so an offer that locks on the final trade reports success.
        if (activeSession.getCompletedTrades() >= activeSession.getTargetTrades()) {
            activeSession.setSuccess("Finished Trading");
            System.out.println("EASYTRADE: Trading session completed successfully.");
            return;
        }

        if (TradeValidator.isOfferLocked(offer)) {
            cancelActiveSession("Offer Locked");
            return;
        }

        // Carried-item trap check: if player already holds an item, try to put it back in the inventory
        ItemStack carried = menu.getCarried();
        // A non-empty cursor, such as one left by a single-trade pickup below, is stowed before
        // any further trade, and this call does nothing else.
        if (carried != null && !carried.isEmpty()) {
            executePlaceCarried(mc, menu, mc.player, offer);
            return;
        }

        // Check inventory capacity before each trade (only if strict stop is enabled)
        if (activeSession.isStopWhenFull()) {
            // Checks room for one more trade's result; without strict stop, overflow is handled
            // later by dropping the carried item.
            boolean canFitOne = TradeCalculator.simulateAndCheckCapacity(offer, mc.player.getInventory(), 1);
            if (!canFitOne) {
                cancelActiveSession("Inventory Full");
                return;
            }
        }

        executeClick(mc, menu, mc.player, selectedIndex, offer);
    }

    private void executeClick(Minecraft mc, MerchantMenu menu, Player player, int selectedIndex, MerchantOffer offer) {
        MultiPlayerGameMode gameMode = mc.gameMode;
        ClientPacketListener connection = mc.getConnection();
        if (gameMode == null || connection == null) return;

        // Index 2 is the merchant menu's result slot; the two payment slots come before it and the
        // player inventory after.
        Slot outputSlot = menu.getSlot(2);

        if (outputSlot.hasItem()) {
            ItemStack slotItem = outputSlot.getItem();
            // A different item in the result slot means the screen no longer shows the session's
            // offer, so nothing is taken.
            if (!ItemStack.isSameItem(slotItem, offer.getResult())) {
                cancelActiveSession("Output Slot Mismatch");
                return;
            }

            int maxAffordable = TradeCalculator.calculateMaxAffordable(offer, menu);
            int remainingTrades = activeSession.getTargetTrades() - activeSession.getCompletedTrades();
            boolean canFitOne = TradeCalculator.simulateAndCheckCapacity(offer, player.getInventory(), 1);

            // Quick move can repeat the trade while payment lasts, so it is used only when every
            // affordable trade stays within the target and a result fits. For example, 5 trades
            // left with 3 affordable quick-moves, but 2 left with 3 affordable takes a single
            // trade onto the cursor.
            if (remainingTrades >= maxAffordable && canFitOne) {
                gameMode.handleContainerInput(menu.containerId, 2, 0, ContainerInput.QUICK_MOVE, player);
                selectionSent = false;
                selectionTimeout = 0;
            } else {
                gameMode.handleContainerInput(menu.containerId, 2, 0, ContainerInput.PICKUP, player);
                selectionSent = false;
                selectionTimeout = 0;
            }
        } else {
            // With the result slot empty, payment must be placed first, and the selection packet
            // asks the server to move it from the player's inventory.
            if (!selectionSent) {
                boolean canAfford = TradeValidator.hasIngredients(offer, player.getInventory());
                if (!canAfford) {
                    cancelActiveSession("Cannot Afford Current Price");
                    return;
                }

                connection.send(new ServerboundSelectTradePacket(selectedIndex));
                selectionSent = true;
                selectionTimeout = 0;
            } else {
                // Each acting call without a result counts once, so the session gives up on the
                // sixteenth, about sixteen delay periods after the packet.
                selectionTimeout++;
                if (selectionTimeout > 15) {
                    cancelActiveSession("Server Lag or No Items");
                }
            }
        }
    }

    /**
     * Returns the cursor stack to inventory with one pickup click. If a matching stack can take
     * only part of it, the rest stays on the cursor for the next acting call.
     */
    private void executePlaceCarried(Minecraft mc, MerchantMenu menu, Player player, MerchantOffer offer) {
        MultiPlayerGameMode gameMode = mc.gameMode;
        if (gameMode == null) return;

        ItemStack carried = menu.getCarried();
        if (carried == null || carried.isEmpty()) return;

        int targetSlotId = -1;
        // Slots 3 through 38 cover main inventory (27) and hotbar (9) in MerchantMenu
        for (int i = 3; i <= 38; i++) {
            ItemStack s = menu.getSlot(i).getItem();
            if (s.isEmpty()) {
                if (targetSlotId == -1) {
                    targetSlotId = i;
                }
            } else if (ItemStack.isSameItemSameComponents(s, carried) && s.getCount() < s.getMaxStackSize()) {
                // A partial stack of the same item and components wins over any empty slot and
                // ends the search; otherwise the first empty slot is kept. For example, an empty
                // slot at 5 and a matching partial stack at 20 gives 20.
                targetSlotId = i;
                break;
            }
        }

        if (targetSlotId != -1) {
            // Place the item in the chosen slot
            gameMode.handleContainerInput(menu.containerId, targetSlotId, 0, ContainerInput.PICKUP, player);
        } else {
            // Inventory is full: stop if requested, otherwise drop the carried item
            if (activeSession.isStopWhenFull()) {
                cancelActiveSession("Inventory Full");
            } else {
                // Slot -999 stands for a click outside the window, which drops the carried stack.
                gameMode.handleContainerInput(menu.containerId, -999, 0, ContainerInput.PICKUP, player);
            }
        }
    }
}
