// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** Tick priorities, the first running first. */
public enum class_1953 {
    /**
     * The game has seven tick priorities; this has three.
     */
    field_9315, field_9313, field_9310
}
