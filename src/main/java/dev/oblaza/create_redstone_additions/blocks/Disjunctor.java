/*
 * A directional gate that outputs full strength, 15, on its facing whenever either of its two side
 * neighbours reports a level of at least 1, acting as an OR of the sides. method_9991 reads both
 * sides and collapses the result to 0 or 15, and method_9990 turns that into the stored
 * field_10911 flag. method_9524 then answers output queries from that flag alone, never from the
 * input levels.
 */
package dev.oblaza.create_redstone_additions.blocks;

import dev.oblaza.create_redstone_additions.util.LightLevels;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;

public class Disjunctor extends class_2312 {
    public Disjunctor() {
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
        // field_10911 records whether a side input is live; it is set at placement from
        // method_9990.
        builder.method_11667(field_11177, field_10911);
    }

    @NotNull
    @Override
    public class_2680 method_9605(@NotNull class_1750 ctx) {
        class_2680 state = super.method_9605(ctx);
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        boolean power = this.method_9990(level, pos, state);
        return state.method_11657(field_10911, power);
    }

    public boolean canConnectRedstone(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction) {
        if (direction != null) {
            class_2350 front = state.method_11654(field_11177);
            // Connections are accepted on the facing and on both sides but not on the back, which
            // carries neither input nor output.
            class_2350 right = front.method_10170();
            class_2350 left = front.method_10160();
            return direction == front || direction== right || direction == left;
        }
        return true;
    }

    @Override
    public int method_9524(class_2680 blockState, @NotNull class_1922 getter, @NotNull class_2338 pos, @NotNull class_2350 dir) {
        if (!blockState.method_11654(field_10911)) {return 0;}
        // Only a query whose dir equals the facing gets a signal, and that signal is always 15
        // from method_9993, however weak the inputs were.
        return blockState.method_11654(field_11177) == dir ?
                 this.method_9993(getter, pos, blockState)
                :0;
    }

    @Override
    protected int method_9993(@NotNull class_1922 getter, @NotNull class_2338 pos, @NotNull class_2680 blockState) {
        return 15;
    }

    @Override
    protected boolean method_9990(@NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_2680 state) {
        return this.method_9991(level, pos, state) > 0;
    }

    protected int method_9991(class_1937 level, class_2338 pos, class_2680 state) {
        class_2350 dir = state.method_11654(field_11177);
        class_2350 dirR = dir.method_10160();
        class_2350 dirL = dir.method_10170();
        class_2338 rPos = pos.method_10093(dirR);
        class_2338 lPos = pos.method_10093(dirL);
        int rPower = level.method_49808(rPos, dirR);
        int lPower = level.method_49808(lPos, dirL);
        // The side levels are neither compared nor added. One side at 3 and the other at 0 still
        // gives 15, and only both sides below 1 give 0.
        return (rPower < 1 && lPower < 1) ? 0 : 15;
    }

    protected int method_9992(@NotNull class_2680 blockState) {
        return 0;
    }


    private static void makeParticle(class_2680 state, class_1936 level, class_2338 pos) {
        // The particle sits 0.1 from the centre toward the facing and 0.35 up.
        class_2350 dir = state.method_11654(field_11177).method_10153();
        double x = pos.method_10263() + 0.5 - 0.1 * dir.method_10148();
        double y = pos.method_10264() + 0.35;
        double z = pos.method_10260() + 0.5 - 0.1 * dir.method_10165();
        level.method_8406(new class_2390(class_2390.field_28272, 0.9F), x, y, z, 0.0, 0.0, 0.0);
    }

    public void method_9496(class_2680 pState, @NotNull class_1937 pLevel, @NotNull class_2338 pPos, @NotNull class_5819 pRandom) {
        // Particles appear only while field_10911 is true and the random float exceeds 0.4.
        if (pState.method_11654(field_10911) && pRandom.method_43057() > 0.4f) {
            makeParticle(pState,pLevel,pPos);
        }
    }


}
