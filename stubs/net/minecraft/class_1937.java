// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A world: a map of block states where an empty place is air, its scheduled ticks, the particles added and the blocks dropped. */
public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final List<class_2390> particles = new ArrayList<>();
    public final List<class_2680> drops = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    final TickScheduler ticks = new TickScheduler();
    long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    /** Stores the state; with flag 1 the six neighbours are told of the change. */
    public void method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        if ((flags & 1) != 0) {
            for (class_2350 direction : class_2350.values()) {
                method_8492(pos.method_10093(direction), state.getBlock(), pos);
            }
        }
    }

    /** The signal that the block at pos gives toward direction. */
    public int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        return state.getBlock().method_9524(state, this, pos, direction);
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        class_2680 state = method_8320(pos);
        state.getBlock().method_9612(state, this, pos, sourceBlock, sourcePos, false);
    }

    public void method_8508(class_2338 pos, class_2248 sourceBlock, class_2350 except) {
        for (class_2350 direction : class_2350.values()) {
            if (direction != except) {
                method_8492(pos.method_10093(direction), sourceBlock, pos);
            }
        }
    }

    public void method_39280(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        ticks.pending.add(new ScheduledTick(pos, block, time + delay, priority));
    }

    public TickScheduler method_8397() {
        return ticks;
    }

    @Override
    public void method_8406(class_2390 particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    record ScheduledTick(class_2338 pos, class_2248 block, long time, class_1953 priority) {
    }

    public static final class TickScheduler {
        final List<ScheduledTick> pending = new ArrayList<>();

        public boolean method_8677(class_2338 pos, class_2248 block) {
            return pending.stream().anyMatch(tick -> tick.pos().equals(pos) && tick.block() == block);
        }
    }
}
