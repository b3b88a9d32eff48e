/*
 * Models a facing gate whose output turns on only when both flanking inputs are on. Its state
 * holds field_11177 and POWER_TYPE. method_9991 reads the two sides, stores which of them are high
 * and returns that code. Neighbour changes reach method_9998, which schedules a tick when the code
 * would change; method_9588 then stores the new code or, if it is unchanged, schedules another
 * tick. method_9524 emits 15 through the facing side only while POWER_TYPE is 3, and method_9496
 * spawns a particle in that same case.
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
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;

public class Conjunctor extends class_2312
{
  /**
   * 0 means neither flank is on, 1 means only the side method_9991 calls blockposRight, 2 means
   * only blockposLeft, and 3 means both; 3 is the only value that gives output.
   */
  public static final class_2758 POWER_TYPE = class_2758.method_11867("power_type", 0, 3);

  public Conjunctor()
  {
    super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9626(class_2498.field_27204)
        .method_9629(0.0f, 0.0f).method_9631(LightLevels::computeLightLevel));
  }

  /**
   * Registers every property this class reads or writes with method_11654 and method_11657.
   */
  protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
  {
    builder.method_11667(field_11177, POWER_TYPE);
  }

  @Override
  public @NotNull class_2680 method_9605(@NotNull class_1750 pContext)
  {
    class_2680 state = super.method_9605(pContext);

    // Placement stores which sides already read high, as method_9991 gives it.
    return state.method_11657(POWER_TYPE, method_9991(
      pContext.method_8045(), pContext.method_8037(), state
    ));
  }

  /**
   * A null direction accepts any connection; otherwise only the front and the two turns of the
   * facing connect, and any other direction does not.
   */
  public boolean canConnectRedstone(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction)
  {
    if (direction != null)
    {
      class_2350 dirFront = state.method_11654(field_11177);
      class_2350 dirRight = dirFront.method_10170();
      class_2350 dirLeft = dirFront.method_10160();

      return direction == dirFront || direction == dirRight || direction == dirLeft;
    }

    return true;
  }

  /**
   * Example: with POWER_TYPE 3 and a facing equal to dir, the result is method_9993, which is 15;
   * with POWER_TYPE 1 or 2, or any other dir, it is 0.
   */
  public int method_9524(class_2680 blockState, @NotNull class_1922 getter, @NotNull class_2338 pos, @NotNull class_2350 dir)
  {
    if (blockState.method_11654(POWER_TYPE) != 3)
    {
      return 0;
    }
    else
    {
      return blockState.method_11654(field_11177) == dir? this.method_9993(getter, pos, blockState) : 0;
    }
  }

  protected int method_9993(@NotNull class_1922 getter, @NotNull class_2338 pos, @NotNull class_2680 blockState)
  {
    return 15;
  }

  /**
   * True only when both flanks are on; the call to method_9991 may also write POWER_TYPE into the
   * level.
   */
  protected boolean method_9990(@NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_2680 state) {
    return this.method_9991(level, pos, state) == 3;
  }

  /**
   * Any strength of 1 or more on a side counts as on. Each powered branch also writes POWER_TYPE
   * at pos once the block stands there, so placement writes nothing. The 0 case leaves the stored
   * state untouched.
   */
  protected int method_9991(class_1937 level, class_2338 pos, class_2680 state) {
    class_2350 direction = state.method_11654(field_11177);
    class_2350 directionRight = direction.method_10160();
    class_2350 directionLeft = direction.method_10170();
    class_2338 blockposRight = pos.method_10093(directionRight);
    class_2338 blockposLeft = pos.method_10093(directionLeft);

    // Both sides are checked first, so a double input wins over either single one.
    if (level.method_49808(blockposRight, directionRight) >= 1 && level.method_49808(blockposLeft, directionLeft) >= 1) {
      if (level.method_8320(pos).method_27852(this)) level.method_8652(pos, state.method_11657(POWER_TYPE, 3), 2);
      return 3;
    }

    else if (level.method_49808(blockposLeft, directionLeft) >= 1) {
      if (level.method_8320(pos).method_27852(this)) level.method_8652(pos, state.method_11657(POWER_TYPE, 2), 2);
      return 2;
    }

    else if (level.method_49808(blockposRight, directionRight) >= 1) {
      if (level.method_8320(pos).method_27852(this)) level.method_8652(pos, state.method_11657(POWER_TYPE, 1), 2);
      return 1;
    }

    else {
      return 0;
    }
  }

  private static void makeParticle(class_2680 state, class_1936 level, class_2338 pos) {
    // The offset comes from the opposite of the facing, so an x step of 1 there puts the particle
    // at x + 0.4, and a z step of 0 leaves it at z + 0.5.
    class_2350 direction = state.method_11654(field_11177).method_10153();

    double x = pos.method_10263() + 0.5D - 0.1D * direction.method_10148();
    double y = pos.method_10264() + 0.35D;
    double z = pos.method_10260() + 0.5D - 0.1D * direction.method_10165();
    level.method_8406(new class_2390(class_2390.field_28272, 0.9F), x, y, z, 0.0D, 0.0D, 0.0D);

  }

  public void method_9588(@NotNull class_2680 state, @NotNull class_3218 level, @NotNull class_2338 pos, @NotNull class_5819 random)
  {
    // When method_9996 holds, the tick changes nothing.
    if (!this.method_9996(level, pos, state)) {
      int powerType = state.method_11654(POWER_TYPE);
      int newPowerType = this.method_9991(level, pos, state);
      // A changed code is stored; an unchanged one schedules another tick with method_9992's value
      // and priority field_9313, so the block is checked again.
      if (powerType != newPowerType) {
        level.method_8652(pos, state.method_11657(POWER_TYPE, newPowerType), 2);
      } else {
        level.method_39280(pos, this, this.method_9992(state), class_1953.field_9313);
      }

    }
  }

  protected void method_9998(@NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_2680 state)
  {
    if (!this.method_9996(level, pos, state)) {
      int powerType = state.method_11654(POWER_TYPE);
      int newPowerType = this.method_9991(level, pos, state);
      // A tick is scheduled only when the code would change and none is already pending for this
      // block at pos.
      if (powerType != newPowerType && !level.method_8397().method_8677(pos, this)) {
        // Priority is field_9315 when method_9988 holds, field_9313 when the block was fully on
        // (3), and otherwise field_9310.
        class_1953 tickpriority = class_1953.field_9310;
        if (this.method_9988(level, pos, state)) {
          tickpriority = class_1953.field_9315;
        } else if (powerType == 3) {
          tickpriority = class_1953.field_9313;
        }

        level.method_39280(pos, this, this.method_9992(state), tickpriority);
      }

    }
  }

  public void method_9496(class_2680 state, @NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_5819 random)
  {
    // Example: a drawn float of 0.5 passes the 0.4 test and shows a particle; 0.3 does not.
    if (state.method_11654(POWER_TYPE) == 3 && random.method_43057() > 0.4f)
    {
      makeParticle(state, level, pos);
    }
  }

  /**
   * Passed as the int argument of every method_39280 call in this class.
   */
  protected int method_9992(@NotNull class_2680 state) { return 0; }
}
