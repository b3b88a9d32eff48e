// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** Redstone wire, here a fixed source: it gives its power to every side and does not spread it. */
public class class_2457 extends class_2248 {
    public static final class_2758 field_11432 = class_2758.method_11867("power", 0, 15);

    public class_2457(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11432);
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Gives the power level to every side, down included, whether or not the wire connects
        // there, unlike the game's wire, which gives none downward or to unconnected sides.
        return state.method_11654(field_11432);
    }
}
