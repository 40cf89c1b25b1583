// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Object font, int x, int y, int width, int height, Component message) {}

    public String getValue() { return value; }
    /**
     * Keeps any text, unlike Minecraft's, which cuts it to max length.
     */
    public void setValue(String value) { this.value = value; }
}
