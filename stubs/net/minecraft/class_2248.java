// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A block: its settings, the properties its method_9515 adds and a default state with each at its first value. */
public class class_2248 extends class_4970 {
    final class_4970.class_2251 settings;
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        this.settings = settings;
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : builder.properties) {
            // Each property starts at its first value, and this class has no setDefaultState to
            // pick another, as game blocks do.
            values.put(property, property.getValues().get(0));
        }
        defaultState = new class_2680(this, values);
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2680 method_9605(class_1750 ctx) {
        return defaultState;
    }

    /** Whether the block can stand at pos; a plain block stands anywhere. */
    public boolean method_9558(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }
}
