// Stand-in for Minecraft's GuiGraphics: it keeps the text last drawn in place of rendering it.
package net.minecraft.client.gui;

public class GuiGraphics {
    public String drawnText = "";

    public void drawString(Object font, String text, int x, int y, int color) { drawnText = text; }
}
