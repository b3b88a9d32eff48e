/*
 * Gives a gate's light level from its block state: the larger of its class_2741.field_12511 value
 * and Crossroad.FLANK_POWER, then 15 when class_2312.field_10911 is true or Conjunctor.POWER_TYPE
 * is 3. Each property counts only when the state has it, so a state with none of them gives 0.
 */
package dev.oblaza.create_redstone_additions.util;

import dev.oblaza.create_redstone_additions.blocks.Conjunctor;
import dev.oblaza.create_redstone_additions.blocks.Crossroad;

import net.minecraft.class_2312;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

public class LightLevels {
    // A gate glows as strongly as the signal it holds.
    public static int computeLightLevel(class_2680 state) {
        int light = 0;
        if (state.contains(class_2741.field_12511)) {
            light = state.method_11654(class_2741.field_12511);
        }
        if (state.contains(Crossroad.FLANK_POWER)) {
            light = Math.max(light, state.method_11654(Crossroad.FLANK_POWER));
        }
        if (state.contains(class_2312.field_10911) && state.method_11654(class_2312.field_10911)) {
            light = 15;
        }
        if (state.contains(Conjunctor.POWER_TYPE) && state.method_11654(Conjunctor.POWER_TYPE) == 3) {
            light = 15;
        }
        return light;
    }
}
