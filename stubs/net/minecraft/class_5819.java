// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.Random;

/** A seeded random. */
public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public float method_43057() {
        return random.nextFloat();
    }
}
