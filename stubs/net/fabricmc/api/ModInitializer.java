// Stand-in for the Fabric loader, written from the mod's calls: not the loader's own code.
package net.fabricmc.api;

/** A mod's main entry point, started by the loader. */
public interface ModInitializer {
    void onInitialize();
}
