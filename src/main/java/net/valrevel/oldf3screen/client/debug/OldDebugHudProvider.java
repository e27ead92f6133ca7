/*
 * Turns one DebugHudContext snapshot into the old debug screen's two columns. The left column
 * reads the camera entity and the chunk position, then adds either a biome line or a waiting line.
 * The right column reads JVM memory and the context's allocation rate, then addTargeted appends
 * the picked block and fluid. All numbers go through format, which fixes Locale.ROOT.
 */
package net.valrevel.oldf3screen.client.debug;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * The old debug screen's columns, as new lists the caller may add to.
 */
public final class OldDebugHudProvider {
	public static List<String> getLeftText(DebugHudContext ctx) {
		Minecraft minecraft = ctx.minecraft();
		Entity entity = minecraft.getCameraEntity();
		BlockPos pos = entity.blockPosition();
		int x = ctx.chunkPos().x();
		int z = ctx.chunkPos().z();
		// List.of is immutable, so it is copied into an ArrayList before the biome line is added.
		// The & masks and >> shifts floor for negatives: block x -1 gives 15 within its chunk, and
		// chunk x -1 gives slot 31 and region -1, so r.-1.0.mca.
		List<String> lines = new ArrayList<>(List.of("Minecraft " + minecraft.getLaunchedVersion(), minecraft.fpsString, "",
				format("XYZ: %.3f / %.5f / %.3f", entity.getX(), entity.getY(), entity.getZ()),
				format("Block: %d %d %d [%d %d %d]", pos.getX(), pos.getY(), pos.getZ(), pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15),
				format("Chunk: %d %d %d [%d %d in r.%d.%d.mca]", x, pos.getY() >> 4, z, x & 31, z & 31, x >> 5, z >> 5)));
		if (ctx.clientChunk() == null || ctx.clientChunk().isEmpty()) {
			lines.add("Waiting for chunk...");
		} else {
			lines.add("Biome: " + minecraft.level.getBiome(pos));
		}
		return lines;
	}

	public static List<String> getRightText(DebugHudContext ctx) {
		Runtime runtime = Runtime.getRuntime();
		long max = runtime.maxMemory();
		long total = runtime.totalMemory();
		long used = total - runtime.freeMemory();
		// Memory shows used as a percent of max, then MiB through >> 20. For example, 512 MiB used
		// of 2048 gives "Mem: 25% 512/2048MB", and %03d pads 64 to 064.
		List<String> lines = new ArrayList<>(List.of(
				"Java: " + System.getProperty("java.version") + (System.getProperty("os.arch").contains("64") ? " 64bit" : " 32bit"),
				format("Mem: %2d%% %03d/%03dMB", used * 100 / max, used >> 20, max >> 20),
				format("Allocation rate: %03dMB /s", ctx.allocationRate() >> 20),
				format("Allocated: %2d%% %03dMB", total * 100 / max, total >> 20)));
		// The method reference evaluates level here, so level must be non-null even when nothing
		// is targeted.
		addTargeted(lines, "Block", ctx.blockHit(), ctx.minecraft().level::getBlockState);
		addTargeted(lines, "Fluid", ctx.fluidHit(), ctx.minecraft().level::getFluidState);
		return lines;
	}

	/** Only a pick that hit a block adds lines. */
	private static void addTargeted(List<String> lines, String what, HitResult hit, Function<BlockPos, String> id) {
		if (hit.getType() == HitResult.Type.BLOCK) {
			BlockPos pos = ((BlockHitResult) hit).getBlockPos();
			lines.addAll(List.of("", format("Targeted %s: %d, %d, %d", what, pos.getX(), pos.getY(), pos.getZ()), id.apply(pos)));
		}
	}

	private static String format(String format, Object... args) {
		return String.format(Locale.ROOT, format, args);
	}
}
