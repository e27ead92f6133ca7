// Stand-in for the game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	private final BlockPos blockPos;

	public BlockHitResult(BlockPos blockPos) { this.blockPos = blockPos; }
	public BlockPos getBlockPos() { return blockPos; }
	/**
	 * Here a null position means MISS; the game's hit instead keeps a miss flag set when it is
	 * made.
	 */
	public Type getType() { return blockPos == null ? Type.MISS : Type.BLOCK; }
}
