// Stand-in for the game.
package net.minecraft.client.gui.components.debugchart;

public class BandwidthDebugChart extends FpsDebugChart {}
