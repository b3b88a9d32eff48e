// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A registry of values by identifier. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    public T get(class_2960 id) {
        // An unknown id gives null in this stub, while the game's block and item registries give
        // their default entry, air, instead.
        return entries.get(id);
    }
}
