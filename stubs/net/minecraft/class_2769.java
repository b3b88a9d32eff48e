// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.List;

/** A named block state property with its values, the first being the default. */
public class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    /**
     * There is no equals override, so equal-looking properties are distinct map keys, unlike the
     * game's, which compare by name and values.
     */
    public class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public List<T> getValues() {
        return values;
    }
}
