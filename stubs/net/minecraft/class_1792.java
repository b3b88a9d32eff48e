// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** An item. */
public class class_1792 {
    /**
     * Settings are ignored; the game's item keeps them.
     */
    public class_1792(class_1793 settings) {
    }

    public static class class_1793 {
    }
}
