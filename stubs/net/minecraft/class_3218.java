// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.Comparator;
import java.util.List;

/** The server world, which runs game ticks. */
public class class_3218 extends class_1937 {
    private final class_5819 random = new class_5819(0);

    public class_3218() {
        super(false);
    }

    /** Runs the scheduled ticks that are due, earliest first, then by priority; ticks they schedule wait for the next game tick. */
    public void tick() {
        List<ScheduledTick> due = ticks.pending.stream().filter(tick -> tick.time() <= time)
                .sorted(Comparator.comparingLong(ScheduledTick::time).thenComparing(ScheduledTick::priority)).toList();
        ticks.pending.removeAll(due);
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852(tick.block())) {
                tick.block().method_9588(state, this, tick.pos(), random);
            }
        }
        time++;
    }
}
