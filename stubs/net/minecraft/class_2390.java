// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** The dust particle: its colour and scale. */
public record class_2390(int color, float scale) {
    public static final int field_28272 = 0xFF0000;
}
