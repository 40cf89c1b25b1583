// Stand-in for Minecraft's AbstractContainerScreen, with what it takes from Screen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.inventory.MerchantMenu;

public abstract class AbstractContainerScreen<T extends MerchantMenu> {
    protected final T menu;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    /**
     * Stay 0 here; Minecraft sets them from the window on init.
     */
    public int width, height;

    protected AbstractContainerScreen(T menu, Object inventory, Object title) { this.menu = menu; }

    public T getMenu() { return menu; }
    protected void containerTick() {}
    public void removed() { menu.removed(); }

    protected <W extends AbstractWidget> W addRenderableWidget(W widget) {
        widgets.add(widget);
        return widget;
    }
}
