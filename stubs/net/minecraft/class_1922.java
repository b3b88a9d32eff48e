// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** A view of the blocks. */
public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
