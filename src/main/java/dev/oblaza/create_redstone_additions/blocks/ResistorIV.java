/*
 * A facing gate block that passes a redstone signal along its axis, weakened by 10. method_9991
 * reads both ends, keeps the stronger value and subtracts the resistance. Placement, neighbour
 * changes and scheduled ticks all store that result in POWER. method_9524 then gives POWER out
 * only toward the facing or its opposite, and the block emits particles while powered. After
 * method_9612 writes a new value, it calls method_9997 to notify both ends.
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

public class ResistorIV extends class_2312 {
	/**
	 * Stored output strength; it is written from method_9991's result and read by the output and
	 * particle methods.
	 */
	public static final class_2758 POWER = class_2741.field_12511;

	public ResistorIV() {
		super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9626(class_2498.field_27204).method_9629(0, 0)
				.method_9631(LightLevels::computeLightLevel));
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11177, POWER);
	}

	@NotNull
	public class_2680 method_9605(@NotNull class_1750 ctx) {
		class_2680 state = super.method_9605(ctx);
		class_1937 level = ctx.method_8045();
		class_2338 pos = ctx.method_8037();
		// Power is taken from the current neighbours, so a block placed beside a live signal
		// starts out powered.
		state = state.method_11657(POWER, method_9991(level, pos, state));

		// Where field_9236 is false, a tick is scheduled with priority field_9310 and
		// method_9992's delay of 0, so method_9588 checks the value again.
		if (!level.field_9236)
			level.method_39280(pos, this, method_9992(state), class_1953.field_9310);

		return state;
	}

	/**
	 * Redstone connects only at the two ends, the facing and its opposite; a null direction is
	 * accepted.
	 */
	public boolean canConnectRedstone(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction) {
		if (direction != null) {
			class_2350 dirFront = state.method_11654(field_11177);
			class_2350 dirBack = dirFront.method_10153();
			return (direction == dirFront || direction == dirBack);
		} else
			return true;
	}

	/**
	 * An unpowered block gives 0 without checking direction; a powered one gives method_9993's
	 * value along the facing axis and 0 to the sides, e.g. POWER 3 queried along the facing
	 * returns 3.
	 */
	public int method_9524(class_2680 blockState, class_1922 getter, class_2338 pos, class_2350 dir) {
        if (blockState.method_11654(POWER) == 0)
			return 0;
		return (blockState.method_11654(field_11177) != dir &&
				blockState.method_11654(field_11177) != dir.method_10153()) ? 0 : method_9993(getter, pos, blockState);
	}

    protected int method_9993(class_1922 getter, class_2338 pos, class_2680 blockState) {
		return blockState.method_11654(POWER);
	}

    protected boolean method_9990(class_1937 level, class_2338 pos, class_2680 state) {
		return state.method_11654(POWER) > 0;
	}

	// Takes the stronger signal of both ends and subtracts the resistance
    protected int method_9991(class_1937 level, class_2338 pos, class_2680 state) {
		// Each end is read with the direction pointing away from this block: with 14 at one end
		// and 3 at the other, the max is 14 and the result 4, while any input of 10 or less gives
		// 0.
		class_2350 direction = state.method_11654(field_11177);
		class_2350 directionS = direction.method_10153();
		class_2338 blockpos = pos.method_10093(direction);
		class_2338 blockposS = pos.method_10093(directionS);
		int i = level.method_49808(blockpos, direction);
		int j = level.method_49808(blockposS, directionS);
		i = Math.max(i, j);
		return i > 9 ? i - 10 : 0;
	}

	public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
		// Skipped entirely while method_9996 reports true, which leaves POWER unchanged.
		if (!this.method_9996(level, pos, state)) {
			int power = state.method_11654(POWER);
			int newPower = this.method_9991(level, pos, state);
			if (power > 0 && newPower == 0) {
				level.method_8652(pos, state.method_11657(POWER, 0), 2);
			} else {
				level.method_8652(pos, state.method_11657(POWER, newPower), 2);
			}

		}
	}

	protected void method_9998(class_1937 level, class_2338 pos, class_2680 state) {
		if (!this.method_9996(level, pos, state)) {
			int power = state.method_11654(POWER);
			int newPower = this.method_9991(level, pos, state);
			// A tick is scheduled only when the computed power differs from the stored one and the
			// scheduler's method_8677 returns false for this position and block.
			if (power != newPower && !level.method_8397().method_8677(pos, this)) {
				// Priority is field_9310 by default, field_9315 when method_9988 holds, and
				// otherwise field_9313 while the block is still powered.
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

	// Notifies the neighbors on both ends
	@Override
    protected void method_9997(class_1937 level, class_2338 pos, class_2680 state) {
		class_2350 directionF = state.method_11654(field_11177);
		class_2350 directionB = directionF.method_10153();
		// Offsetting by the facing's opposite reaches the back neighbour, and offsetting by
		// directionB's opposite reaches the front one, so both ends are covered.
		class_2338 blockposF = pos.method_10093(directionF.method_10153());
		class_2338 blockposB = pos.method_10093(directionB.method_10153());
		level.method_8492(blockposF, this, pos);
		level.method_8508(blockposF, this, directionF);
		level.method_8492(blockposB, this, pos);
		level.method_8508(blockposB, this, directionB);
	}

	// This is called when neighboring changes.
	public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean isMoving) {
		// One that can no longer stand here is left to class_2312, which drops it.
		if (!state.method_26184(level, pos)) {
			super.method_9612(state, level, pos, block, fromPos, isMoving);
			return;
		}
		if (!level.field_9236) {
			if(!this.method_9996(level, pos, state)) {
				int newPower = this.method_9991(level, pos, state);
				int oldPower = state.method_11654(POWER);
				if(oldPower != newPower) {
					class_2680 updated = state.method_11657(POWER, newPower);
					// The write uses flag 2, and both ends are then notified through method_9997
					// with the updated state, not the old one.
					level.method_8652(pos, updated, 2);
					this.method_9997(level, pos, updated);
				}
			}
		}
	}

	private static void makeParticle(class_2680 state, class_1936 level, class_2338 pos) {
		// The particle sits 0.1 from the centre toward the facing, at height 0.35: a facing with x
		// offset 1 has an opposite of -1, so x = blockX + 0.5 + 0.1.
		class_2350 direction = state.method_11654(field_11177).method_10153();
		double x = pos.method_10263() + 0.5D - 0.1D * direction.method_10148();
		double y = pos.method_10264() + 0.35D;
		double z = pos.method_10260() + 0.5D - 0.1D * direction.method_10165();
		level.method_8406(new class_2390(class_2390.field_28272, 0.9F), x, y, z, 0, 0, 0);
	}

	public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
		// No particle appears while POWER is 0; otherwise one is made only when the random float
		// exceeds 0.4F.
		if (state.method_11654(POWER) > 0)
			if (random.method_43057() > 0.4F)
				makeParticle(state, level, pos);
	}

	protected int method_9992(class_2680 blockState) {
		// Zero is the delay for each tick this block schedules, both at placement and in
		// method_9998.
		return 0;
	}
}
