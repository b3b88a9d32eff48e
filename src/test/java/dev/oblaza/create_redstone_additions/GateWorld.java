/*
 * Test fixture that places the mod's gates in a server world and reads back their signals, light,
 * particles and connections. The static block starts the mod once, when the class first
 * initializes, so the registries are filled before any instance; each instance owns its own world.
 * Every mutator ends in four world ticks and returns this, so calls chain and reads come after
 * scheduled updates. Wire laid before place() is there when the gate arrives; wire laid after
 * reaches it by neighbour updates.
 */
package dev.oblaza.create_redstone_additions;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A server world in which the tests place the mod's gates, facing north, on a block beside redstone wire, as a player would. */
final class GateWorld {
    static final class_2338 POS = new class_2338(0, 0, 0);

    // The mod is started once, as the loader does, from the entry point that fabric.mod.json names.
    static {
        try {
            String json = new String(GateWorld.class.getClassLoader().getResourceAsStream("fabric.mod.json").readAllBytes(),
                    StandardCharsets.UTF_8);
            // Only the first name in the first "main" array is taken: "main": ["a.B", "c.D"]
            // starts a.B alone.
            Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
            // With no match, group(1) throws IllegalStateException; being unchecked, it still
            // leaves the static block as an ExceptionInInitializerError.
            main.find();
            ((ModInitializer) Class.forName(main.group(1)).getConstructor().newInstance()).onInitialize();
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final class_3218 world = new class_3218();

    static class_2960 id(String name) {
        return new class_2960("create_redstone_additions", name);
    }

    GateWorld place(String name) {
        return place(name, POS);
    }

    GateWorld place(String name, class_2338 pos) {
        // The floor goes in first because a gate stands only on a block that is not air.
        world.method_8652(pos.method_10093(class_2350.DOWN), class_2246.field_10340.getDefaultState(), 3);
        ((class_1747) class_7923.field_41178.get(id(name))).place(new class_1750(world, pos, class_2350.NORTH));
        return ticks();
    }

    /** Puts wire of the power on that side of POS (0 takes it away), with neighbour updates. */
    GateWorld wire(class_2350 side, int power) {
        class_2680 state = power == 0 ? class_2246.AIR.getDefaultState()
                : class_2246.field_10091.getDefaultState().method_11657(class_2457.field_11432, power);
        world.method_8652(POS.method_10093(side), state, 3);
        return ticks();
    }

    /** Takes away the block beneath POS, with neighbour updates. */
    GateWorld breakFloor() {
        world.method_8652(POS.method_10093(class_2350.DOWN), class_2246.AIR.getDefaultState(), 3);
        return ticks();
    }

    private GateWorld ticks() {
        for (int i = 0; i < 4; i++) {
            world.tick();
        }
        return this;
    }

    class_2680 state() {
        return world.method_8320(POS);
    }

    /** The signal that the neighbour on that side of pos receives. */
    int out(class_2338 pos, class_2350 side) {
        // The gate is asked for the signal it gives toward the neighbour, passed as the way back
        // from it: out(SOUTH) passes NORTH.
        return world.method_49808(pos, side.method_10153());
    }

    int out(class_2350 side) {
        return out(POS, side);
    }

    int particles() {
        int before = world.particles.size();
        class_5819 random = new class_5819(0);
        for (int i = 0; i < 10; i++) {
            state().getBlock().method_9496(state(), world, POS, random);
        }
        return world.particles.size() - before;
    }

    boolean connects(class_2350 side) throws ReflectiveOperationException {
        // Reflection because canConnectRedstone is declared on each gate class; a gate without a
        // public method of this signature makes getMethod throw NoSuchMethodException.
        return (Boolean) state().getBlock().getClass()
                .getMethod("canConnectRedstone", class_2680.class, class_1922.class, class_2338.class, class_2350.class)
                .invoke(state().getBlock(), state(), world, POS, side);
    }
}
