// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** A block state: its block and one value for each of the block's properties, in the order the block added them. */
public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 getBlock() {
        return block;
    }

    public boolean contains(class_2769<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!contains(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " of " + this);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!contains(property) || !property.getValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + this);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A fresh object is built on every call, so two states with the same values are never
        // identical. The game returns shared prebuilt states, so code that compares states with ==
        // behaves differently here.
        return new class_2680(block, changed);
    }

    public boolean method_26184(class_1922 world, class_2338 pos) {
        return block.method_9558(this, world, pos);
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public int getLuminance() {
        return block.settings.luminance.applyAsInt(this);
    }

    @Override
    public String toString() {
        return values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue()).collect(Collectors.joining(","));
    }
}
