/*
 * Behaviour tests for the gates, each on a fresh GateWorld: wire is laid, the gate placed facing
 * north on a floor, and outputs read as the signal a neighbour on that side would receive. They
 * pin the numbers the gates must keep: a diode loses one per hop, resistors take a fixed drop from
 * the stronger end, the inverter, disjunctor and conjunctor give 0 or 15, the crossroad keeps its
 * two axes apart, and glow follows the held signal. The first test checks that ModBlocks'
 * suppliers and both registries agree once the mod has started.
 */
package dev.oblaza.create_redstone_additions;

import dev.oblaza.create_redstone_additions.blocks.Conjunctor;
import dev.oblaza.create_redstone_additions.blocks.Crossroad;
import dev.oblaza.create_redstone_additions.init.ModBlocks;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.function.Supplier;

import static net.minecraft.class_2350.EAST;
import static net.minecraft.class_2350.NORTH;
import static net.minecraft.class_2350.SOUTH;
import static net.minecraft.class_2350.WEST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GatesTest {
    @Test
    void startRegistersEachBlockWithItsItem() {
        // Map.of takes at most ten pairs; nine are used here, one per ModBlocks field, so a tenth
        // gate would need Map.ofEntries.
        Map<String, Supplier<class_2248>> blocks = Map.of("diode", ModBlocks.DIODE_BLOCK, "crossroad", ModBlocks.CROSSROAD_BLOCK,
                "conjunctor", ModBlocks.CONJUNCTOR_BLOCK, "disjunctor", ModBlocks.DISJUNCTOR_BLOCK, "inverter", ModBlocks.INVERTER_BLOCK,
                "resistor_i", ModBlocks.RESISTOR_I_BLOCK, "resistor_ii", ModBlocks.RESISTOR_II_BLOCK,
                "resistor_iii", ModBlocks.RESISTOR_III_BLOCK, "resistor_iv", ModBlocks.RESISTOR_IV_BLOCK);
        new GateWorld(); // starts the mod
        blocks.forEach((name, block) -> {
            assertNotNull(class_7923.field_41175.get(GateWorld.id(name)), name);
            // assertSame, not assertEquals: supplier, block registry and block item must all give
            // the one instance made in register().
            assertSame(class_7923.field_41175.get(GateWorld.id(name)), block.get(), name);
            assertSame(block.get(), ((class_1747) class_7923.field_41178.get(GateWorld.id(name))).getBlock(), name);
        });
    }

    @Test
    void diodeCarriesASignalOneWay() {
        GateWorld gate = new GateWorld().wire(NORTH, 15).place("diode");
        // Wire of 15 north of a north-facing diode comes out south as 14, its one-point loss, and
        // nothing comes back out north.
        assertEquals(14, gate.out(SOUTH));
        assertEquals(0, gate.out(NORTH));
        assertEquals(0, gate.wire(NORTH, 0).out(SOUTH));
        // Without a floor the diode fails method_9558 on the neighbour update, so it leaves air
        // and exactly one drop.
        assertTrue(gate.breakFloor().state().method_27852(class_2246.AIR));
        assertEquals(1, gate.world.drops.size());
    }

    @Test
    void resistorsLowerTheStrongerEndAtBothEnds() {
        // Map.of gives no fixed order, harmless since each entry builds its own world. With 7
        // north and 15 south, both ends read the stronger 15 less the drop: resistor_iii gives 10
        // either way.
        Map.of("resistor_i", 1, "resistor_ii", 2, "resistor_iii", 5, "resistor_iv", 10).forEach((name, drop) -> {
            GateWorld gate = new GateWorld().wire(NORTH, 7).wire(SOUTH, 15).place(name);
            assertEquals(15 - drop, gate.out(NORTH), name);
            assertEquals(15 - drop, gate.out(SOUTH), name);
            assertTrue(gate.breakFloor().state().method_27852(class_2246.AIR), name);
        });
    }

    @Test
    void inverterIsOnWithoutInput() {
        GateWorld gate = new GateWorld().place("inverter");
        assertEquals(15, gate.out(SOUTH));
        assertEquals(0, gate.wire(NORTH, 15).out(SOUTH));
        assertEquals(15, gate.wire(NORTH, 0).out(SOUTH));
    }

    @Test
    void disjunctorIsOnWhenEitherSideIsOn() {
        GateWorld gate = new GateWorld().place("disjunctor");
        assertEquals(0, gate.out(SOUTH));
        // Each step changes one wire and lets four ticks pass; west on with east just turned off
        // must still give 15, so either side alone is enough.
        assertEquals(15, gate.wire(EAST, 15).out(SOUTH));
        assertEquals(15, gate.wire(WEST, 15).wire(EAST, 0).out(SOUTH));
        assertEquals(0, gate.wire(WEST, 0).out(SOUTH));
    }

    @Test
    void conjunctorIsOnOnlyWhenBothSidesAreOn() {
        // The item is placed directly, not through GateWorld.place, so nothing lies beneath and
        // the placement must leave air.
        GateWorld unsupported = new GateWorld().wire(EAST, 15);
        ((class_1747) class_7923.field_41178.get(GateWorld.id("conjunctor"))).place(new class_1750(unsupported.world, GateWorld.POS, NORTH));
        assertTrue(unsupported.state().method_27852(class_2246.AIR));
        GateWorld gate = new GateWorld().wire(EAST, 15).place("conjunctor");
        assertEquals(0, gate.out(SOUTH));
        assertEquals(15, gate.wire(WEST, 15).out(SOUTH));
        assertEquals(0, gate.wire(EAST, 0).out(SOUTH));
    }

    @Test
    void crossroadPassesTwoSignalsEachOnItsOwnAxis() {
        GateWorld gate = new GateWorld().wire(NORTH, 15).wire(EAST, 10).place("crossroad");
        // North 15 leaves south as 15 and east 10 leaves west as 10: no loss on either axis,
        // unlike the diode.
        assertEquals(15, gate.out(SOUTH));
        assertEquals(10, gate.out(WEST));
    }

    @Test
    void activeGatesGlowAndMakeParticles() {
        GateWorld diode = new GateWorld().wire(NORTH, 15).place("diode");
        assertEquals(14, diode.state().getLuminance());
        assertTrue(diode.particles() > 0);
        GateWorld idle = new GateWorld().place("diode");
        assertEquals(0, idle.state().getLuminance());
        assertEquals(0, idle.particles());

        assertEquals(15, new GateWorld().wire(EAST, 15).place("disjunctor").state().getLuminance());
        // North 3 and east 12 make the crossroad glow 12, the larger of its two axes' signals.
        assertEquals(12, new GateWorld().wire(NORTH, 3).wire(EAST, 12).place("crossroad").state().getLuminance());
        assertEquals(0, new GateWorld().wire(EAST, 15).place("conjunctor").state().getLuminance());
        assertEquals(15, new GateWorld().wire(EAST, 15).wire(WEST, 15).place("conjunctor").state().getLuminance());
    }

    @Test
    void gatesConnectToRedstoneOnTheFacesTheyUse() throws ReflectiveOperationException {
        GateWorld diode = new GateWorld().place("diode");
        assertTrue(diode.connects(NORTH) && diode.connects(SOUTH));
        assertFalse(diode.connects(EAST) || diode.connects(WEST));
        GateWorld disjunctor = new GateWorld().place("disjunctor");
        assertTrue(disjunctor.connects(NORTH) && disjunctor.connects(EAST) && disjunctor.connects(WEST));
        assertFalse(disjunctor.connects(SOUTH));
        GateWorld crossroad = new GateWorld().place("crossroad");
        assertTrue(crossroad.connects(NORTH) && crossroad.connects(EAST) && crossroad.connects(SOUTH) && crossroad.connects(WEST));
        assertTrue(diode.connects(null) && disjunctor.connects(null) && crossroad.connects(null));
    }

    @Test
    void diodeLosesOneFromADiodeACrossroadOrWireAndGivesOneLessIntoWire() {
        class_2338 behind = GateWorld.POS.method_10093(SOUTH);
        // Two diodes in a row from wire 15: the first gives 14, the second loses one more, so 13
        // leaves south of the one behind.
        assertEquals(13, new GateWorld().wire(NORTH, 15).place("diode").place("diode", behind).out(behind, SOUTH));
        assertEquals(14, new GateWorld().wire(NORTH, 15).place("crossroad").place("diode", behind).out(behind, SOUTH));
        // With wire south, the diode's own output reads 13, one less than the 14 it gives with
        // nothing there.
        assertEquals(13, new GateWorld().wire(NORTH, 15).wire(SOUTH, 5).place("diode").out(SOUTH));
    }

    @Test
    void signalsOnSidesAGateDoesNotReadLeaveItAsIs() {
        assertEquals(0, new GateWorld().wire(EAST, 15).place("diode").out(SOUTH));
        assertEquals(0, new GateWorld().wire(SOUTH, 15).place("disjunctor").out(NORTH));
        assertEquals(15, new GateWorld().wire(EAST, 15).place("inverter").out(SOUTH));
    }

    @Test
    void resistorDropStopsAtZero() {
        for (String name : new String[] {"resistor_ii", "resistor_iii", "resistor_iv"}) {
            GateWorld gate = new GateWorld().wire(NORTH, 1).place(name);
            // A wire of 1 is below these resistors' drops of 2, 5 and 10, so power must stay 0
            // rather than go negative; resistor_i is left out since 1 - 1 is 0 anyway.
            assertEquals(0, gate.state().method_11654(class_2741.field_12511), name);
            assertEquals(0, gate.out(SOUTH), name);
        }
    }

    @Test
    void conjunctorWithOneSideOnSaysWhichSide() {
        assertEquals(2, new GateWorld().wire(EAST, 15).place("conjunctor").state().method_11654(Conjunctor.POWER_TYPE));
        GateWorld right = new GateWorld().wire(WEST, 15).place("conjunctor");
        assertEquals(1, right.state().method_11654(Conjunctor.POWER_TYPE));
        assertEquals(0, right.out(SOUTH));
    }

    @Test
    void crossroadTakesTheStrongerEndOfEachAxis() {
        GateWorld gate = new GateWorld().wire(NORTH, 5).wire(SOUTH, 12).wire(EAST, 3).wire(WEST, 9).place("crossroad");
        // Each axis keeps its stronger end: north 5 against south 12 gives POWER 12, east 3
        // against west 9 gives FLANK_POWER 9.
        assertEquals(12, gate.state().method_11654(Crossroad.POWER));
        assertEquals(9, gate.state().method_11654(Crossroad.FLANK_POWER));
    }
}
