/*
 * Replaces the debug overlay's rendering with a two-column text readout and separately placed
 * charts. A head injection into extractRenderState decides whether anything should show, cancels
 * the original method and then draws text and charts on successive strata. The text path gathers
 * the camera entity's block and fluid hits, a memory allocation rate and the current client chunk
 * into a DebugHudContext. It asks OldDebugHudProvider for left and right lines, appends
 * chart-toggle hints and draws each line over a translucent backing. It shares the overlay's
 * lastPos and clientChunk fields, so a chunk change clears the cache before the chunk is fetched
 * again.
 */
package net.valrevel.oldf3screen.mixin.client;

import java.util.List;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.components.debugchart.BandwidthDebugChart;
import net.minecraft.client.gui.components.debugchart.FpsDebugChart;
import net.minecraft.client.gui.components.debugchart.PingDebugChart;
import net.minecraft.client.gui.components.debugchart.ProfilerPieChart;
import net.minecraft.client.gui.components.debugchart.TpsDebugChart;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.HitResult;
import net.valrevel.oldf3screen.client.debug.AllocationRateCalculator;
import net.valrevel.oldf3screen.client.debug.DebugHudContext;
import net.valrevel.oldf3screen.client.debug.OldDebugHudProvider;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = DebugScreenOverlay.class, remap = false)
public abstract class DebugHudMixin {

    @Shadow @Final private Minecraft minecraft;
    @Shadow @Final private Font font;
    @Shadow private ChunkPos lastPos;
    @Shadow private LevelChunk clientChunk;
    @Shadow private boolean renderProfilerChart;
    @Shadow private boolean renderFpsCharts;
    @Shadow private boolean renderNetworkCharts;
    @Shadow @Final private FpsDebugChart fpsChart;
    @Shadow @Final private TpsDebugChart tpsChart;
    @Shadow @Final private PingDebugChart pingChart;
    @Shadow @Final private BandwidthDebugChart bandwidthChart;
    @Shadow @Final private ProfilerPieChart profilerPieChart;
    @Shadow public abstract void clearChunkCache();
    /**
     * One calculator per overlay instance, so whatever it keeps between calls persists across
     * frames; it is fed the used-memory figure on every text draw.
     */
    @Unique
    private final AllocationRateCalculator old_debug_hud$allocCalc = new AllocationRateCalculator();

    /**
     * Every early return below leaves the callback uncancelled, so the original method still runs
     * in those cases.
     */
    @Inject(method = "extractRenderState", at = @At("HEAD"), cancellable = true, remap = false)
    private void old_debug_hud$extractRenderState(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        if (!this.minecraft.isGameLoadFinished()) return;
        if (this.minecraft.gui.hud.isHidden() && this.minecraft.gui.screen() == null) return;

        boolean showF3 = this.minecraft.debugEntries.isOverlayVisible();
        boolean showCharts = this.renderProfilerChart || this.renderFpsCharts || this.renderNetworkCharts;
        if (!showF3 && !showCharts) return;

        // Cancelling stops the original extraction, so the overlay is not drawn twice.
        ci.cancel();
        graphics.nextStratum();

        // The camera and level checks guard extractDebugText, which dereferences the camera entity
        // without checking it.
        if (showF3 && this.minecraft.getCameraEntity() != null && this.minecraft.level != null) {
            this.old_debug_hud$extractDebugText(graphics);
        }

        if (showCharts) {
            graphics.nextStratum();
            this.old_debug_hud$extractCharts(graphics);
        }
    }

    @Unique
    private void old_debug_hud$extractDebugText(GuiGraphicsExtractor graphics) {
        Entity entity = this.minecraft.getCameraEntity();
        BlockPos blockPos = entity.blockPosition();
        ChunkPos chunkPos = ChunkPos.containing(blockPos);

        // Objects.equals tolerates a null lastPos on the first frame; crossing a chunk boundary
        // clears the cached chunk data.
        if (!Objects.equals(this.lastPos, chunkPos)) {
            this.lastPos = chunkPos;
            this.clearChunkCache();
        }

        // Both rays reach 20 blocks at partial tick 0; the false call ignores fluids and the true
        // call stops at them.
        HitResult blockHit = entity.pick(20.0, 0.0f, false);
        HitResult fluidHit = entity.pick(20.0, 0.0f, true);

        long totalMem = Runtime.getRuntime().totalMemory();
        long freeMem = Runtime.getRuntime().freeMemory();
        // Used memory is total minus free; for example 512 MB total with 200 MB free passes 312
        // MB.
        long allocRate = old_debug_hud$allocCalc.get(totalMem - freeMem);

        LevelChunk currentClientChunk = old_debug_hud$getClientChunk(chunkPos);

        DebugHudContext ctx = new DebugHudContext(
                this.minecraft, blockHit, fluidHit, chunkPos,
                currentClientChunk,
                null, allocRate
        );

        List<String> leftText = OldDebugHudProvider.getLeftText(ctx);
        List<String> rightText = OldDebugHudProvider.getRightText(ctx);

        // An empty string makes drawText leave a one-line gap before the hints.
        leftText.add("");
        boolean hasServer = this.minecraft.getSingleplayerServer() != null;
        // In singleplayer on a local server with all charts off this yields "...[F3+2] FPS + TPS
        // hidden; [F3+3] Ping hidden".
        leftText.add("Debug charts: [F3+1] Profiler " + (this.renderProfilerChart ? "visible" : "hidden") +
                "; [F3+2] " + (hasServer ? "FPS + TPS " : "FPS ") + (this.renderFpsCharts ? "visible" : "hidden") +
                "; [F3+3] " + (!this.minecraft.isLocalServer() ? "Bandwidth + Ping" : "Ping") + (this.renderNetworkCharts ? " visible" : " hidden"));
        leftText.add("For help: press F3 + Q");

        old_debug_hud$drawText(graphics, leftText, true);
        old_debug_hud$drawText(graphics, rightText, false);
    }

    @Unique
    @Nullable
    private LevelChunk old_debug_hud$getClientChunk(ChunkPos chunkPos) {
        // With no level the cache is left untouched and null is returned.
        if (this.minecraft.level == null) {
            return null;
        }

        // Reuse the cached chunk until the camera is in a different chunk
        if (this.clientChunk == null || !Objects.equals(this.clientChunk.getPos(), chunkPos)) {
            this.clientChunk = this.minecraft.level.getChunk(chunkPos.x(), chunkPos.z());
        }

        return this.clientChunk;
    }

    @Unique
    private void old_debug_hud$drawText(GuiGraphicsExtractor graphics, List<String> lines, boolean left) {
        // Text starts 2 px from the top; null lines are skipped without moving down, and empty
        // lines advance one line height.
        int y = 2;
        int lineHeight = this.font.lineHeight;

        for (String line : lines) {
            if (line == null) continue;
            if (line.isEmpty()) {
                y += lineHeight;
                continue;
            }

            int width = this.font.width(line);
            // Right-aligned lines keep a 2 px margin: with gui width 320 and text width 100, x is
            // 218 and the text ends at 318.
            int x = left ? 2 : graphics.guiWidth() - width - 2;

            // The backing reaches one pixel past the text horizontally; with lineHeight 9 and y 2
            // it spans rows 1 to 10.
            graphics.fill(x - 1, y - 1, x + width + 1, y + lineHeight - 1, 0x90505050);
            graphics.text(this.font, line, x, y, 0xFFE0E0E0, false);
            y += lineHeight;
        }
    }

    @Unique
    private void old_debug_hud$extractCharts(GuiGraphicsExtractor graphics) {
        // The pie chart's offset is reset to 10 each frame, then raised by whichever chart section
        // runs; the network section runs last and overrides the FPS value.
        this.profilerPieChart.setBottomOffset(10);

        if (this.renderFpsCharts) {
            int w = graphics.guiWidth();
            int half = w / 2;
            // The FPS chart sits at the left edge and the TPS chart is right-aligned at w minus
            // its width, each sized from half the gui width.
            int fpsWidth = this.fpsChart.getWidth(half);
            this.fpsChart.extractRenderState(graphics, 0, fpsWidth);
            int tpsWidth = this.tpsChart.getWidth(half);
            if (this.minecraft.getSingleplayerServer() != null) this.tpsChart.extractRenderState(graphics, w - tpsWidth, tpsWidth);
            // The offset follows the TPS chart's height even when no singleplayer server exists
            // and the TPS chart is not drawn.
            this.profilerPieChart.setBottomOffset(this.tpsChart.getFullHeight());
        }

        if (this.renderNetworkCharts && this.minecraft.getConnection() != null) {
            int w = graphics.guiWidth();
            int half = w / 2;
            // Bandwidth is drawn only off a local server, while ping is always right-aligned when
            // a connection exists.
            if (!this.minecraft.isLocalServer()) {
                int bandwidthWidth = this.bandwidthChart.getWidth(half);
                this.bandwidthChart.extractRenderState(graphics, 0, bandwidthWidth);
            }
            int pingWidth = this.pingChart.getWidth(half);
            this.pingChart.extractRenderState(graphics, w - pingWidth, pingWidth);
            this.profilerPieChart.setBottomOffset(this.pingChart.getFullHeight());
        }

        // The pie chart is drawn after the other charts, so it uses the final bottom offset.
        if (this.renderProfilerChart) {
            this.profilerPieChart.extractRenderState(graphics);
        }
    }
}
