// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** The game's own blocks that the mod meets. */
public final class class_2246 {
    /**
     * Air here is a plain block, not AirBlock.
     */
    public static final class_2248 AIR = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10340 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10091 = new class_2457(class_4970.class_2251.method_9637());
}
