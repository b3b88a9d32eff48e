// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** The item that places a block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 getBlock() {
        return block;
    }

    /** Asks the block for its placement state and, where that state can stand, sets it in the world, telling the neighbours. */
    public void place(class_1750 ctx) {
        // A null placement state throws here; the game's block item fails instead.
        class_2680 state = block.method_9605(ctx);
        if (state.method_26184(ctx.method_8045(), ctx.method_8037())) {
            ctx.method_8045().method_8652(ctx.method_8037(), state, 3);
        }
    }
}
