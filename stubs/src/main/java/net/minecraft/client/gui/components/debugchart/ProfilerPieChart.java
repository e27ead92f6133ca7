// Stand-in for the game.
package net.minecraft.client.gui.components.debugchart;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class ProfilerPieChart extends FpsDebugChart {
	public void setBottomOffset(int bottomOffset) { this.bottomOffset = bottomOffset; }
	/**
	 * Draws a fixed box at x 220, width 100 here, not the game's pie chart.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics) { extractRenderState(graphics, 220, 100); }
}
