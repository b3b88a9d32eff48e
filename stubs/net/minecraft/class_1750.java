// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** Where and how a block is being placed: its world, its position and the facing it takes. */
public record class_1750(class_1937 world, class_2338 pos, class_2350 facing) {
    /**
     * Facing is given, not taken from a player.
     */
    public class_1937 method_8045() {
        return world;
    }

    public class_2338 method_8037() {
        return pos;
    }
}
