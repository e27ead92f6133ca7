// Stand-in for the game.
package net.minecraft.client.gui;

import java.util.ArrayList;

public class GuiGraphicsExtractor extends ArrayList<String> {
	/**
	 * Fixed at 320 by 240 here, while the game reports the scaled window size.
	 */
	public int guiWidth() { return 320; }
	public int guiHeight() { return 240; }
	public void nextStratum() { add("stratum"); }
	public void fill(int x0, int y0, int x1, int y1, int color) { add("fill " + x0 + " " + y0 + " " + x1 + " " + y1); }
	public void text(Font font, String text, int x, int y, int color, boolean shadow) { add("text " + x + " " + y + " " + text); }
}
