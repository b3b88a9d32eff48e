/*
 * Entry point the loader starts; onInitialize registers every gate block and its item through
 * ModBlocks.
 */
package dev.oblaza.create_redstone_additions;

import dev.oblaza.create_redstone_additions.init.ModBlocks;

import net.fabricmc.api.ModInitializer;

public class ModMain implements ModInitializer {
    public static final String MOD_ID = "create_redstone_additions";

    @Override
    public void onInitialize() {
        ModBlocks.register();
    }
}
