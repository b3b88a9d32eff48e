// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** Shared block state properties. */
public final class class_2741 {
    /**
     * This is a separate object from class_2457.field_11432, unlike the game, where the wire's
     * power property is this one.
     */
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
}
