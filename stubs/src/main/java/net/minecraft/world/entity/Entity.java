// Stand-in for the game, its parts named as getters.
package net.minecraft.world.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.*;

public record Entity(Minecraft level, double getX, double getY, double getZ) {
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(getX), (int) Math.floor(getY), (int) Math.floor(getZ)); }

	/** What the level holds in front: with fluids the water, else the stone. */
	public HitResult pick(double distance, float partialTick, boolean fluids) { return new BlockHitResult(fluids ? level.water : level.block); }
}
