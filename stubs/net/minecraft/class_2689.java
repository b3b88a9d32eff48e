// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Holds the builder in which a block adds its properties. */
public final class class_2689 {
    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // Repeated properties are simply appended, while the game's builder throws on a
            // duplicate name.
            this.properties.addAll(Arrays.asList(properties));
            return this;
        }
    }
}
