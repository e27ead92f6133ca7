/*
 * Fabric entry point for both sides; onInitialize is empty, so no startup work runs here.
 */
package net.valrevel.oldf3screen;

import net.fabricmc.api.ModInitializer;

public class Oldf3screen implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
