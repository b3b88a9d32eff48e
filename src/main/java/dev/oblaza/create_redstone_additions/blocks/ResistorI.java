/*
 * A two-ended gate that takes the stronger of the levels reported by its front and back
 * neighbours, lowers it by one, stores the result in POWER and puts it out on both ends.
 * method_9991 does the reading. method_9605 stores the first value and asks for a tick on the
 * server, and method_9612, method_9588 and method_9998 keep POWER in step with later changes.
 * method_9997 is overridden to notify both ends, because method_9524 outputs toward the facing and
 * its opposite alike.
 */
package dev.oblaza.create_redstone_additions.blocks;

import dev.oblaza.create_redstone_additions.util.LightLevels;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;

public class ResistorI extends class_2312 {
    /**
     * Stored output level, already one below the strongest of the two inputs.
     */
    public static final class_2758 POWER = class_2741.field_12511;
    public ResistorI() {
        super(class_4970.class_2251
                .method_9637()
                .method_31710(class_3620.field_16008)
                .method_9626(class_2498.field_27204)
                .method_9629(0,0)
                .method_9631(LightLevels::computeLightLevel)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, POWER);
    }

    @NotNull
    @Override
    public class_2680 method_9605(@NotNull class_1750 ctx) {
        class_2680 state = super.method_9605(ctx);
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // POWER is set from the neighbours straight away. On the server a tick is also requested,
        // with priority field_9310 and the delay from method_9992, so method_9588 checks the level
        // again afterwards.
        state = state.method_11657(POWER, this.method_9991(level, pos, state));
        if (!level.field_9236) {
            level.method_39280(pos, this, this.method_9992(state), class_1953.field_9310);
        }
        return state;
    }

    public boolean canConnectRedstone(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction) {
        // Connections are accepted only on the facing and its opposite, the two ends the block
        // reads from and drives.
        if (direction != null) {
            class_2350 front = state.method_11654(field_11177);
            class_2350 back = front.method_10153();
            return direction == front || direction== back;
        }
        return true;
    }

    @Override
    public int method_9524(class_2680 blockState, @NotNull class_1922 getter, @NotNull class_2338 pos, @NotNull class_2350 dir) {
        if (blockState.method_11654(POWER) == 0) {return 0;}
        // Both the facing and its opposite receive the stored POWER, so the block also drives the
        // neighbour it reads from.
        return (blockState.method_11654(field_11177) == dir||blockState.method_11654(field_11177)==dir.method_10153()) ?
                method_9993(getter, pos, blockState)
                :0;
    }
    @Override
    protected int method_9993(@NotNull class_1922 getter, @NotNull class_2338 pos, class_2680 blockState) {
        return blockState.method_11654(POWER);
    }

    @Override
    protected boolean method_9990(@NotNull class_1937 level, @NotNull class_2338 pos, class_2680 state) {
        return state.method_11654(POWER) > 0;
    }
    protected int method_9991(class_1937 level, class_2338 pos, class_2680 state) {
        class_2350 dir = state.method_11654(field_11177);
        class_2350 back = dir.method_10153();
        class_2338 frontPos = pos.method_10093(dir);
        class_2338 backPos = pos.method_10093(back);
        int i = level.method_49808(frontPos, dir);
        int j = level.method_49808(backPos, back);

        // For example, front 10 and back 4 give a maximum of 10 and an output of 9. Inputs of 0 or
        // 1 both give 0, so a level-1 signal does not pass through.
        i = Math.max(i, j);
        return i > 0 ? i-1 : 0;
    }
    @Override
    public void method_9588(@NotNull class_2680 state, @NotNull class_3218 level, @NotNull class_2338 pos, @NotNull class_5819 random) {
        // Unless method_9996 is true, the recomputed level is written into POWER with flag 2.
        if (!this.method_9996(level, pos, state)) {
            final int power = state.method_11654(POWER);
            final int newPower = method_9991(level, pos, state);
            if (power > 0 && newPower == 0) {level.method_8652(pos, state.method_11657(POWER, 0), 2);
            } else {level.method_8652(pos, state.method_11657(POWER, newPower), 2);}
        }
    }

    protected void method_9998(@NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_2680 state) {
        if (!this.method_9996(level, pos, state)) {
            final int power = state.method_11654(POWER);
            final int newPower = method_9991(level, pos, state);
            // A tick is queued only when the stored and computed levels differ and the
            // method_8397().method_8677 check is false. Priority is field_9315 if method_9988
            // holds, field_9313 while POWER is above zero, and field_9310 otherwise.
            if (power != newPower && !level.method_8397().method_8677(pos, this)) {
                class_1953 tickpriority = class_1953.field_9310;
                if (this.method_9988(level, pos, state)) {
                    tickpriority = class_1953.field_9315;
                } else if (power > 0) {
                    tickpriority = class_1953.field_9313;
                }
                level.method_39280(pos, this, this.method_9992(state), tickpriority);
            }
        }
    }
    protected int method_9992(@NotNull class_2680 blockState) {
        return 0;
    }

    protected void method_9997(class_1937 level, class_2338 pos, class_2680 state) {
        // backPos is one step against the facing and frontPos one step along it. Each end is sent
        // method_8492 and then method_8508 with the direction that points from that end back
        // toward this block.
        class_2350 dir = state.method_11654(field_11177);
        class_2350 back = dir.method_10153();
        class_2338 backPos = pos.method_10093(dir.method_10153());
        class_2338 frontPos = pos.method_10093(back.method_10153());
        level.method_8492(backPos, this, pos);
        level.method_8508(backPos, this, dir);
        level.method_8492(frontPos, this, pos);
        level.method_8508(frontPos, this, back);
    }
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean isMoving) {
        // One that can no longer stand here is left to class_2312, which drops it.
        if (!state.method_26184(level, pos)) {
            super.method_9612(state, level, pos, block, fromPos, isMoving);
            return;
        }
        // The level is recomputed only on the server. The updated state is stored with flag 2 and
        // passed to method_9997, so both ends see the new level.
        if (!level.field_9236) {
            if (!this.method_9996(level, pos, state)) {
                int power = this.method_9991(level, pos, state);
                if (state.method_11654(POWER) != power) {
                    class_2680 updated = state.method_11657(POWER, power);
                    level.method_8652(pos, updated, 2);
                    this.method_9997(level, pos, updated);
                }
            }
        }
    }
    private static void makeParticle(class_2680 state, class_1936 level, class_2338 pos) {
        // The particle sits 0.1 from the centre toward the facing and 0.35 up, the same spot the
        // other gates use.
        class_2350 dir = state.method_11654(field_11177).method_10153();
        double x = pos.method_10263() + 0.5 - 0.1 * dir.method_10148();
        double y = pos.method_10264() + 0.35;
        double z = pos.method_10260() + 0.5 - 0.1 * dir.method_10165();
        level.method_8406(new class_2390(class_2390.field_28272, 0.9F), x, y, z, 0.0, 0.0, 0.0);
    }

    public void method_9496(class_2680 pState, @NotNull class_1937 pLevel, @NotNull class_2338 pPos, @NotNull class_5819 pRandom) {
        // Particles show only while POWER is above zero and the random float exceeds 0.4.
        if (pState.method_11654(POWER) > 0 && pRandom.method_43057() > 0.4f) {
            makeParticle(pState,pLevel,pPos);
        }
    }


}
