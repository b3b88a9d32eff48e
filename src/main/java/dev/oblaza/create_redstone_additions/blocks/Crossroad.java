/*
 * Models a block that carries two independent signals through one cell: POWER along the facing
 * axis and FLANK_POWER across it. Each is read by its own input method from the stronger of the
 * two opposite neighbours. MODEL_TYPE records which of the two is nonzero. Neighbour changes are
 * applied at once in method_9612, while method_9998 and the placement path schedule ticks in which
 * method_9588 recomputes all three properties. method_9524 hands each signal out on its own axis,
 * and method_9997 notifies the four neighbours after a change.
 */
package dev.oblaza.create_redstone_additions.blocks;

import dev.oblaza.create_redstone_additions.init.ModBlocks;
import dev.oblaza.create_redstone_additions.util.LightLevels;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2457;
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

public class Crossroad extends class_2312
{
  /**
   * Shared property taken from class_2741; holds the signal that method_9991 reads along the
   * facing axis.
   */
  public static final class_2758 POWER = class_2741.field_12511;
  /**
   * Signal that getFlankInputSignal reads across the facing axis, from 0 to 15.
   */
  public static final class_2758 FLANK_POWER = class_2758.method_11867("flank_power", 0,15);
  /**
   * 3 when POWER and FLANK_POWER are both nonzero, 2 for POWER only, 1 for FLANK_POWER only, and 0
   * for neither.
   */
  public static final class_2758 MODEL_TYPE = class_2758.method_11867("model_type", 0, 3);

  public Crossroad()
  {
    super(class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9626(class_2498.field_27204)
        .method_9629(0.0f, 0.0f).method_9631(LightLevels::computeLightLevel));
  }

  /**
   * Accepts connections from every direction, null included, since both axes carry signals.
   */
  public boolean canConnectRedstone(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction)
  {
    return true;
  }

  /**
   * Every property this class reads or writes must be registered here.
   */
  protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
  {
    builder.method_11667(field_11177, POWER, FLANK_POWER, MODEL_TYPE);
  }

  @Override
  public @NotNull class_2680 method_9605(@NotNull class_1750 pContext)
  {
    class_2680 state = super.method_9605(pContext);

    // Only POWER is set at placement. The tick scheduled here sets FLANK_POWER and MODEL_TYPE.
    if (!pContext.method_8045().field_9236)
    {
      pContext.method_8045().method_39280(pContext.method_8037(), this, method_9992(state), class_1953.field_9310);
    }

    return state.method_11657(
      POWER, method_9991(pContext.method_8045(), pContext.method_8037(), state)
    );
  }

  public int method_9524(class_2680 blockState, @NotNull class_1922 getter, @NotNull class_2338 pos, @NotNull class_2350 dir)
  {
    if (blockState.method_11654(POWER) == 0 && blockState.method_11654(FLANK_POWER) == 0)
    {
      return 0;
    }
    else
    {
      int power = method_9993(getter, pos, blockState);
      int flankPower = getFlankOutputSignal(blockState);
      class_2338 outPos = pos.method_10093(dir.method_10153());
      class_2680 outState = getter.method_8320(outPos);

      // The facing axis, in either direction, gives POWER and the two turns give FLANK_POWER; any
      // other dir falls through to 0.
      if (blockState.method_11654(field_11177) == dir || blockState.method_11654(field_11177).method_10153() == dir)
      {
        // One is taken off, floored at 0, when the block at pos offset by the opposite of dir is
        // class_2246.field_10091; for example, POWER 8 there gives 7 and POWER 0 gives 0.
        return outState.method_27852(class_2246.field_10091)? (power > 0? power - 1 : 0) : power;
      }
      else if (blockState.method_11654(field_11177).method_10160() == dir || blockState.method_11654(field_11177).method_10170() == dir)
      {
        return outState.method_27852(class_2246.field_10091)? (flankPower > 0? flankPower - 1 : 0) : flankPower;
      }
    }
    return 0;
  }

  protected int method_9993(@NotNull class_1922 getter, @NotNull class_2338 pos, class_2680 blockState)
  {
    return blockState.method_11654(POWER);
  }

  protected int getFlankOutputSignal(class_2680 blockState)
  {
    return blockState.method_11654(FLANK_POWER);
  }

  /**
   * Only POWER counts, so a block powered on its flanks alone gives false.
   */
  protected boolean method_9990(@NotNull class_1937 level, @NotNull class_2338 pos, class_2680 state) {
    return state.method_11654(POWER) > 0;
  }

  /**
   * Takes the stronger of the two axis readings; a tie, including 0 against 0, picks blockposB on
   * the facing side. Example: 7 at blockposF against 5 at blockposB gives 7, or 6 if blockposF
   * holds DIODE_BLOCK or CROSSROAD_BLOCK. When the chosen neighbour is class_2246.field_10091, its
   * class_2457.field_11432 value is returned instead of the reading.
   */
  protected int method_9991(class_1937 level, class_2338 pos, class_2680 state) {
    class_2350 directionB = state.method_11654(field_11177);
    class_2338 blockposB = pos.method_10093(directionB);
    class_2350 directionF = directionB.method_10153();
    class_2338 blockposF = pos.method_10093(directionF);

    class_2338 maxPos = (
        level.method_49808(blockposF, directionF) > level.method_49808(blockposB, directionB)) ? blockposF : blockposB;
    int maxPower = Math.max(
        level.method_49808(blockposF, directionF), level.method_49808(blockposB, directionB)
    );


    class_2680 blockstate = level.method_8320(maxPos);
    if (blockstate.method_27852(ModBlocks.DIODE_BLOCK.get()) || blockstate.method_27852(ModBlocks.CROSSROAD_BLOCK.get()))
    {
      // The 0 check keeps the result from dropping below 0.
      maxPower = maxPower != 0? maxPower - 1 : 0;
    }

    return blockstate.method_27852(class_2246.field_10091)? blockstate.method_11654(class_2457.field_11432) : maxPower;
  }

  /**
   * Same scheme as method_9991 on the cross axis: blockposL lies at the method_10170 turn of the
   * facing and blockposR opposite it, and a tie picks blockposL.
   */
  protected int getFlankInputSignal(class_1937 level, class_2338 pos, class_2680 state)
  {
    class_2350 directionL = state.method_11654(field_11177).method_10170();
    class_2338 blockposL = pos.method_10093(directionL);
    class_2350 directionR = directionL.method_10153();
    class_2338 blockposR = pos.method_10093(directionR);

    class_2338 maxPos = (
        level.method_49808(blockposR, directionR) > level.method_49808(blockposL, directionL)) ? blockposR : blockposL;

    int maxPower = Math.max(
        level.method_49808(blockposR, directionR), level.method_49808(blockposL, directionL)
    );

    class_2680 blockstate = level.method_8320(maxPos);
    // If we have a diode or a crossroad we must remove signal strength
    if (blockstate.method_27852(ModBlocks.DIODE_BLOCK.get()) || blockstate.method_27852(ModBlocks.CROSSROAD_BLOCK.get()))
    {
      maxPower = maxPower != 0? maxPower - 1 : 0;
    }

    return blockstate.method_27852(class_2246.field_10091)? blockstate.method_11654(class_2457.field_11432) : maxPower;
  }

  public void method_9588(@NotNull class_2680 state, @NotNull class_3218 level, @NotNull class_2338 pos, @NotNull class_5819 random)
  {
    // When method_9996 holds, the tick changes nothing.
    if (!this.method_9996(level, pos, state)) {
      int power = state.method_11654(POWER);
      int newPower = this.method_9991(level, pos, state);

      int flankPower = state.method_11654(FLANK_POWER);
      int newFlankPower = this.getFlankInputSignal(level, pos, state);

      // Either branch leaves FLANK_POWER equal to newFlankPower.
      if (flankPower != 0 && newFlankPower == 0)
      {
        level.method_8652(pos, state.method_11657(FLANK_POWER, 0), 2);
      }
      else
      {
        level.method_8652(pos, state.method_11657(FLANK_POWER, newFlankPower), 2);
      }

      // Read back so that the POWER write starts from the state that already holds the new
      // FLANK_POWER; building on the old state would put the old flank value back.
      state = level.method_8320(pos);

      if (power != 0 && newPower == 0)
      {
        level.method_8652(pos, state.method_11657(POWER, 0), 2);
      }
      else
      {
        level.method_8652(pos, state.method_11657(POWER, newPower), 2);
      }

      // Read back again so MODEL_TYPE is chosen from the two values now stored and written on top
      // of them.
      state = level.method_8320(pos);
      power = state.method_11654(POWER);
      flankPower = state.method_11654(FLANK_POWER);
      if (power != 0 && flankPower != 0)
      {
        level.method_8652(pos, state.method_11657(MODEL_TYPE, 3), 2);
      }
      else if (power != 0)
      {
        level.method_8652(pos, state.method_11657(MODEL_TYPE, 2), 2);
      }
      else if (flankPower != 0)
      {
        level.method_8652(pos, state.method_11657(MODEL_TYPE, 1), 2);
      }
      else
      {
        level.method_8652(pos, state.method_11657(MODEL_TYPE, 0), 2);
      }
    }
  }

  protected void method_9998(@NotNull class_1937 level, @NotNull class_2338 pos, class_2680 state)
  {
    if (!this.method_9996(level, pos, state)) {
      int power = state.method_11654(POWER);
      int newPower = this.method_9991(level, pos, state);

      int flankPower = state.method_11654(FLANK_POWER);
      int newFlankPower = this.getFlankInputSignal(level, pos, state);

      // A change on either axis is enough to schedule, unless a tick for this block is already
      // pending at pos.
      if (power != newPower || flankPower != newFlankPower)
      {
        if (!level.method_8397().method_8677(pos, this))
        {
          class_1953 tickpriority = class_1953.field_9310;
          // Priority is field_9315 when method_9988 holds, field_9313 when either signal was
          // nonzero, and otherwise field_9310.
          if (this.method_9988(level, pos, state))
          {
            tickpriority = class_1953.field_9315;
          }
          else if (power != 0 || flankPower != 0)
          {
            tickpriority = class_1953.field_9313;
          }

          level.method_39280(pos, this, this.method_9992(state), tickpriority);
        }
      }
    }
  }

  @Override
  protected void method_9997(class_1937 level, class_2338 pos, class_2680 state)
  {
    // Offsets use the opposite of each direction, so the four neighbours lie on the sides given by
    // the facing, its two turns and its opposite. Each gets method_8492 with pos as the source,
    // then method_8508 with the direction it is paired with.
    class_2350 directionF = state.method_11654(field_11177);
    class_2350 directionL = directionF.method_10160();
    class_2350 directionR = directionF.method_10170();
    class_2350 directionB = directionF.method_10153();

    class_2338 blockposF = pos.method_10093(directionF.method_10153());
    class_2338 blockposL = pos.method_10093(directionL.method_10153());
    class_2338 blockposR = pos.method_10093(directionR.method_10153());
    class_2338 blockposB = pos.method_10093(directionB.method_10153());

    level.method_8492(blockposF, this, pos);
    level.method_8508(blockposF, this, directionF);

    level.method_8492(blockposL, this, pos);
    level.method_8508(blockposL, this, directionL);

    level.method_8492(blockposR, this, pos);
    level.method_8508(blockposR, this, directionR);

    level.method_8492(blockposB, this, pos);
    level.method_8508(blockposB, this, directionB);
  }

  public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean isMoving)
  {
    // One that can no longer stand here is left to class_2312, which drops it.
    if (!state.method_26184(level, pos))
    {
      super.method_9612(state, level, pos, block, fromPos, isMoving);
      return;
    }
    // Otherwise nothing is done while level.field_9236 is set or method_9996 holds.
    if (!level.field_9236 && !this.method_9996(level, pos, state))
    {
      // The local state is updated alongside each method_8652, so the later FLANK_POWER and
      // MODEL_TYPE writes keep the new POWER.
      int newPower = this.method_9991(level, pos, state);
      int oldPower = state.method_11654(POWER);

      if (oldPower != newPower)
      {
        state = state.method_11657(POWER, newPower);
        level.method_8652(pos, state, 2);
        // Each changed signal triggers its own round of neighbour notification, so a change on
        // both axes notifies twice.
        this.method_9997(level, pos, state);
      }

      int newFlank = this.getFlankInputSignal(level, pos, state);
      int oldFlank = state.method_11654(FLANK_POWER);

      if (oldFlank != newFlank)
      {
        state = state.method_11657(FLANK_POWER, newFlank);
        level.method_8652(pos, state, 2);
        this.method_9997(level, pos, state);
      }

      // Same mapping as in method_9588; for example, POWER 4 with FLANK_POWER 0 gives 2. The value
      // is written only when it differs from the stored one.
      int modelType = state.method_11654(POWER) > 0 && state.method_11654(FLANK_POWER) > 0 ? 3 :
                      state.method_11654(POWER) > 0 ? 2 : state.method_11654(FLANK_POWER) > 0 ? 1 : 0;

      if (state.method_11654(MODEL_TYPE) != modelType)
      {
        state = state.method_11657(MODEL_TYPE, modelType);
        level.method_8652(pos, state, 2);
      }
    }
  }

  private static void makeParticle(class_2680 state, class_1936 level, class_2338 pos) {
    // Same placement as the Conjunctor particle: 0.1 from the centre against the opposite of the
    // facing, and 0.35 up.
    class_2350 direction = state.method_11654(field_11177).method_10153();

    double x = pos.method_10263() + 0.5D - 0.1D * direction.method_10148();
    double y = pos.method_10264() + 0.35D;
    double z = pos.method_10260() + 0.5D - 0.1D * direction.method_10165();
    level.method_8406(new class_2390(class_2390.field_28272, 0.9F), x, y, z, 0.0D, 0.0D, 0.0D);

  }

  public void method_9496(class_2680 state, @NotNull class_1937 level, @NotNull class_2338 pos, @NotNull class_5819 random)
  {
    // Either signal being on is enough, unlike the Conjunctor, which needs both inputs; the 0.4
    // test thins the particles out.
    if ((state.method_11654(POWER) > 0 || state.method_11654(FLANK_POWER) > 0) && random.method_43057() > 0.4f)
    {
      makeParticle(state, level, pos);
    }
  }
  /**
   * Passed as the int argument of each method_39280 call here, including the one made at
   * placement.
   */
  protected int method_9992(@NotNull class_2680 blockState) { return 0; }
}
