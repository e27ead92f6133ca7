/*
 * Runs frames through Launcher.frame after simulated key presses and checks the joined drawn
 * lines. F3 gives the old text and targeted block, walking away gives the waiting line, chart
 * toggles end the frame with boxes, and F1 or no F3 leaves only the game's overlay.
 */
package net.valrevel.oldf3screen;

import static net.fabricmc.loader.Launcher.frame;
import static org.junit.Assert.*;

import org.junit.Test;

public class OldDebugHudTest {
	static String draw(String... keys) { return String.join("\n", frame(keys)); }

	@Test
	public void drawsTheOldText() {
		String text = draw("F3");
		// The camera at y 64 in chunk 0, 0 gives section 64 >> 4 = 4, slot 0 0 and r.0.0.mca.
		for (String line : new String[] {"text 2 2 Minecraft", "Chunk: 0 4 0 [0 0 in r.0.0.mca]", "Biome: minecraft:plains",
				"FPS + TPS hidden; [F3+3] Ping hidden", "For help", "text 168 47 Targeted Block: 8, 63, 12"}) {
			assertTrue(line, text.contains(line));
		}
		text = draw("F3", "away");
		assertTrue(text.contains("Waiting for chunk...") && !text.contains("Targeted"));
	}

	@Test
	public void drawsTheCharts() {
		assertTrue(draw("F3+2", "F3+3").endsWith("fill 160 180 320 240\nfill 160 180 320 240"));
		assertTrue(draw("F3+2", "F3+3", "remote", "F3+1").endsWith("stratum\nfill 0 180 160 240\nfill 0 180 160 240\nfill 160 180 320 240\nfill 220 120 320 180"));
	}

	@Test
	public void leavesTheGamesOverlayAlone() {
		assertEquals("text 2 2 the game's own overlay", draw("F1", "F3"));
		assertEquals("text 2 2 the game's own overlay", draw());
	}
}
