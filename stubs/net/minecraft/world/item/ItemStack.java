// Stand-in for Minecraft's ItemStack: an item id and a count; stacks hold 64, with no components.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    private final String item;
    private int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.isEmpty() ? b.isEmpty() : !b.isEmpty() && a.item.equals(b.item); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b); }
    public int getCount() { return count; }
    /**
     * Always 64 here; in Minecraft it depends on the item, such as 16 or 1.
     */
    public int getMaxStackSize() { return 64; }
    public boolean isEmpty() { return count <= 0; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return new ItemStack(item, count); }
    public void grow(int amount) { count += amount; }
    public String toString() { return count + " " + item; }
}
