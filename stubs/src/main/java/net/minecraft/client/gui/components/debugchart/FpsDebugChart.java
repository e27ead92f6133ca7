// Stand-in for the game; the other charts draw as this one does, a box at the x and width given.
package net.minecraft.client.gui.components.debugchart;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class FpsDebugChart {
	protected int bottomOffset;

	public int getWidth(int maxWidth) { return maxWidth; }
	public int getFullHeight() { return 60; }

	public void extractRenderState(GuiGraphicsExtractor graphics, int x, int width) {
		graphics.fill(x, graphics.guiHeight() - bottomOffset - 60, x + width, graphics.guiHeight() - bottomOffset, 0x90505050);
	}
}
