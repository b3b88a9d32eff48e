// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** A block sound group. */
public final class class_2498 {
    public static final class_2498 field_27204 = new class_2498();
}
