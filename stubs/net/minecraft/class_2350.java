// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.Locale;

/** The six directions; the first four are the horizontal ones in clockwise order. */
public enum class_2350 {
    /**
     * The game declares DOWN, UP, NORTH, SOUTH, WEST, EAST, so loops over values() run in another
     * order.
     */
    NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

    final int x;
    final int y;
    final int z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2350 method_10153() {
        for (class_2350 direction : values()) {
            if (direction.x == -x && direction.y == -y && direction.z == -z) {
                return direction;
            }
        }
        throw new AssertionError(this);
    }

    public class_2350 method_10170() {
        return turn(1);
    }

    public class_2350 method_10160() {
        return turn(3);
    }

    private class_2350 turn(int quarters) {
        if (y != 0) {
            throw new IllegalStateException("Cannot turn " + this + " about the vertical axis");
        }
        return values()[(ordinal() + quarters) % 4];
    }

    public int method_10148() {
        return x;
    }

    public int method_10165() {
        return z;
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
