// Stand-in for the game.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.debugchart.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class DebugScreenOverlay {
	private final Minecraft minecraft;
	private final Font font = new Font();
	private ChunkPos lastPos;
	private LevelChunk clientChunk;
	public boolean renderProfilerChart, renderFpsCharts, renderNetworkCharts;
	private final FpsDebugChart fpsChart = new FpsDebugChart();
	private final TpsDebugChart tpsChart = new TpsDebugChart();
	private final PingDebugChart pingChart = new PingDebugChart();
	private final BandwidthDebugChart bandwidthChart = new BandwidthDebugChart();
	private final ProfilerPieChart profilerPieChart = new ProfilerPieChart();

	public DebugScreenOverlay(Minecraft minecraft) { this.minecraft = minecraft; }
	public void clearChunkCache() { clientChunk = null; }
	/**
	 * Draws one fixed line in this stub, where the game's overlay draws its debug text and charts.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics) { graphics.text(font, "the game's own overlay", 2, 2, -1, false); }
}
