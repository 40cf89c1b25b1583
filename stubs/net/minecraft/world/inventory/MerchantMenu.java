// Stand-in for Minecraft's MerchantMenu (payment 0-1, result 2, inventory 3-38), playing the server's part.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

public class MerchantMenu {
    /**
     * Fixed at 1 here; in Minecraft the server assigns an id to each opened menu.
     */
    public final int containerId = 1;
    private final Inventory inventory;
    private final List<MerchantOffer> offers;
    private final ItemStack[] trade = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
    private ItemStack carried = ItemStack.EMPTY;
    private MerchantOffer offer;

    public MerchantMenu(Inventory inventory, List<MerchantOffer> offers) {
        this.inventory = inventory;
        this.offers = offers;
    }

    public List<MerchantOffer> getOffers() { return offers; }
    public ItemStack getCarried() { return carried; }
    public Slot getSlot(int index) { return index < 3 ? new Slot(trade, index) : new Slot(inventory.items, index - 3); }

    // Selecting a trade fills each payment slot from the inventory, up to a stack.
    public void selectTrade(int index) {
        offer = offers.get(index);
        ItemStack[] costs = {offer.getCostA(), offer.getCostB()};
        for (int slot = 0; slot < 2; slot++) {
            int held = trade[slot].getCount();
            for (ItemStack stack : inventory.items) {
                int moved = ItemStack.isSameItem(stack, costs[slot]) ? Math.min(stack.getCount(), 64 - held) : 0;
                stack.grow(-moved);
                held += moved;
            }
            trade[slot] = costs[slot].copyWithCount(held);
        }
        updateResult();
    }

    public void clicked(int slotId, ContainerInput input) {
        ItemStack held = slotId > 2 ? getSlot(slotId).getItem() : ItemStack.EMPTY;
        if (slotId == -999) {
            // The cursor stack is simply cleared here; Minecraft throws it into the world.
            carried = ItemStack.EMPTY;
        } else if (slotId == 2 && input == ContainerInput.QUICK_MOVE) {
            while (!trade[2].isEmpty() && inventory.add(trade[2])) {
                takeResult();
            }
        } else if (slotId == 2 && carried.isEmpty() && !trade[2].isEmpty()) {
            carried = takeResult();
        } else if (slotId > 2 && (held.isEmpty() || ItemStack.isSameItem(held, carried))) {
            int moved = Math.min(carried.getCount(), 64 - held.getCount());
            inventory.items[slotId - 3] = carried.copyWithCount(held.getCount() + moved);
            carried = carried.copyWithCount(carried.getCount() - moved);
        }
    }

    // Closing returns the payment and the cursor stack to the inventory, or drops them.
    public void removed() {
        // A stack that does not fit is lost here, whereas Minecraft drops it in the world.
        inventory.add(trade[0]);
        inventory.add(trade[1]);
        inventory.add(carried);
        trade[0] = trade[1] = carried = ItemStack.EMPTY;
    }

    private ItemStack takeResult() {
        ItemStack result = trade[2];
        trade[0].grow(-offer.getCostA().getCount());
        trade[1].grow(-offer.getCostB().getCount());
        offer.increaseUses();
        updateResult();
        return result;
    }

    // The payment slots only ever hold the price's items.
    private void updateResult() {
        boolean paid = trade[0].getCount() >= offer.getCostA().getCount() && trade[1].getCount() >= offer.getCostB().getCount();
        trade[2] = paid && !offer.isOutOfStock() ? offer.getResult().copy() : ItemStack.EMPTY;
    }
}
