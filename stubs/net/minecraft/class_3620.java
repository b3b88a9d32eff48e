// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** A map colour. */
public final class class_3620 {
    public static final class_3620 field_16008 = new class_3620();
}
