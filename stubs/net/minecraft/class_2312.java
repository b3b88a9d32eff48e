// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.List;

/** A redstone gate facing one of the horizontal directions. */
public abstract class class_2312 extends class_2248 {
    public static final class_2769<class_2350> field_11177 =
            new class_2769<>("facing", List.of(class_2350.NORTH, class_2350.EAST, class_2350.SOUTH, class_2350.WEST));
    /**
     * The game's boolean properties list true first, so there a default of false must be set.
     */
    public static final class_2769<Boolean> field_10911 = new class_2769<>("powered", List.of(false, true));

    protected class_2312(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The game uses the opposite of the player's horizontal facing; this takes the context's
        // facing as it is.
        return super.method_9605(ctx).method_11657(field_11177, ctx.facing());
    }

    /** A gate stands only on a block. */
    @Override
    public boolean method_9558(class_2680 state, class_1922 world, class_2338 pos) {
        // The game requires a solid top face beneath; here any non-air block will do.
        return !world.method_8320(pos.method_10093(class_2350.DOWN)).method_27852(class_2246.AIR);
    }

    /** A gate that can no longer stand here drops as an item and leaves air; otherwise it checks its input. */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (state.method_26184(world, pos)) {
            method_9998(world, pos, state);
        } else {
            world.drops.add(state);
            world.method_8652(pos, class_2246.AIR.getDefaultState(), 3);
        }
    }

    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        boolean powered = state.method_11654(field_10911);
        if (powered != method_9990(world, pos, state) && !world.method_8397().method_8677(pos, this)) {
            world.method_39280(pos, this, method_9992(state), powered ? class_1953.field_9313 : class_1953.field_9310);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean powered = method_9990(world, pos, state);
        if (state.method_11654(field_10911) != powered) {
            world.method_8652(pos, state.method_11657(field_10911, powered), 2);
            method_9997(world, pos, state);
        }
    }

    protected void method_9997(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        class_2338 outputPos = pos.method_10093(facing.method_10153());
        world.method_8492(outputPos, this, pos);
        world.method_8508(outputPos, this, facing);
    }

    protected boolean method_9996(class_1937 world, class_2338 pos, class_2680 state) {
        return false;
    }

    protected boolean method_9988(class_1937 world, class_2338 pos, class_2680 state) {
        return false;
    }

    protected abstract boolean method_9990(class_1937 world, class_2338 pos, class_2680 state);

    protected abstract int method_9991(class_1937 world, class_2338 pos, class_2680 state);

    protected abstract int method_9992(class_2680 state);

    protected abstract int method_9993(class_1922 world, class_2338 pos, class_2680 state);
}
