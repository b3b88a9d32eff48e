// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.function.ToIntFunction;

/** The base of blocks, holding their settings. */
public abstract class class_4970 {
    public static class class_2251 {
        ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * This setter, together with method_9626 and method_9629, ignores its argument here, while
         * the game's settings keep the map colour, the sound group, the hardness and the
         * resistance.
         */
        public class_2251 method_31710(class_3620 mapColor) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }
    }
}
