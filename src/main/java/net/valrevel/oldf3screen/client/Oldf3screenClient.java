/*
 * Client-only Fabric entry point, marked for the client environment; its empty onInitializeClient
 * performs no client setup.
 */
package net.valrevel.oldf3screen.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Oldf3screenClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
