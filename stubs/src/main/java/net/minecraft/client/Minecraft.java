// Stand-in for the game: the client is its own GUI, HUD, debug entries and level here.
package net.minecraft.client;

import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class Minecraft {
	public final Minecraft gui = this, hud = this, debugEntries = this, level = this;
	public final DebugScreenOverlay debugOverlay = new DebugScreenOverlay(this);
	public Entity cameraEntity = new Entity(this, 8.5, 64, 8.5);
	/** Stone in front of the camera, water before it. */
	public BlockPos block = new BlockPos(8, 63, 12), water = new BlockPos(8, 64, 10);
	public boolean hidden, overlayVisible;
	public Object singleplayerServer = "server";
	public String fpsString = "60 fps";

	public boolean isGameLoadFinished() { return true; }
	public Entity getCameraEntity() { return cameraEntity; }
	public Object getSingleplayerServer() { return singleplayerServer; }
	public boolean isLocalServer() { return singleplayerServer != null; }
	public Object getConnection() { return "connection"; }
	public String getLaunchedVersion() { return "1.21.11"; }
	public boolean isHidden() { return hidden; }
	public boolean isOverlayVisible() { return overlayVisible; }
	public Object screen() { return null; }
	/** Only the chunk at the origin is loaded. */
	public LevelChunk getChunk(int x, int z) { return new LevelChunk(new ChunkPos(x, z), x != 0 || z != 0); }
	public String getBiome(BlockPos pos) { return "minecraft:plains"; }
	public String getBlockState(BlockPos pos) { return pos.equals(water) ? "minecraft:water" : "minecraft:stone"; }
	public String getFluidState(BlockPos pos) { return pos.equals(water) ? "minecraft:water" : "minecraft:empty"; }

	/** Presses a key as the game's keyboard would, joins a "remote" server or walks "away". */
	public void press(String key) {
		switch (key) {
			case "F3" -> overlayVisible ^= true;
			case "F1" -> hidden ^= true;
			case "F3+1" -> debugOverlay.renderProfilerChart ^= true;
			case "F3+2" -> debugOverlay.renderFpsCharts ^= true;
			case "F3+3" -> debugOverlay.renderNetworkCharts ^= true;
			case "remote" -> singleplayerServer = null;
			case "away" -> {
				cameraEntity = new Entity(this, 20, 64, 8.5);
				block = water = null;
			}
		}
	}
}
