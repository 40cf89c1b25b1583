// Stand-in for Minecraft's AbstractWidget; labels are not drawn.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public void setMessage(Component message) {}
}
