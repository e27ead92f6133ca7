package net.valrevel.oldf3screen.client.debug;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.HitResult;

/**
 * What one frame's text is computed from; the chunks may be null.
 */
public record DebugHudContext(Minecraft minecraft, HitResult blockHit, HitResult fluidHit, ChunkPos chunkPos,
		LevelChunk clientChunk, LevelChunk serverChunk, long allocationRate) {
}
