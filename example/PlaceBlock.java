// Places one of the mod's gates on a block in a server world beside redstone wire, as a player would, and prints what it does.
// Usage: java -cp target/classes example/PlaceBlock.java ID [SIDE=N ...] [then SIDE=N ...]...
// SIDE is n, e, s or w around the gate, N the wire's power (0: no wire); each "then" changes the wires again.

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaceBlock {
    /**
     * SIDES and DIRECTIONS run in parallel: the letter at index d names DIRECTIONS[d], so "e" is
     * EAST.
     */
    private static final String SIDES = "nesw";
    private static final class_2350[] DIRECTIONS = {class_2350.NORTH, class_2350.EAST, class_2350.SOUTH, class_2350.WEST};

    public static void main(String[] args) throws Exception {
        startMod();
        class_3218 world = new class_3218();
        class_2338 pos = new class_2338(0, 0, 0);
        class_5819 random = new class_5819(0);
        String id = args[0];
        class_1792 item = class_7923.field_41178.get(new class_2960("create_redstone_additions", id));
        // Stops with exit code 1 when the item lookup gives null, before place is called on it.
        if (item == null) {
            System.out.println("unknown block: " + id);
            System.exit(1);
        }

        // Arguments after the id are split at each "then", starting with one empty group: "n=15
        // then n=0" gives [[n=15], [n=0]], and no wires at all still give one group and so one
        // report.
        List<List<String>> groups = new ArrayList<>(List.of(new ArrayList<>()));
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("then")) {
                groups.add(new ArrayList<>());
            } else {
                groups.get(groups.size() - 1).add(args[i]);
            }
        }
        for (int g = 0; g < groups.size(); g++) {
            for (String wire : groups.get(g)) {
                // Only the first character picks the side and the number is read from index 2; a
                // letter outside nesw gives index -1 and an ArrayIndexOutOfBoundsException.
                class_2338 wirePos = pos.method_10093(DIRECTIONS[SIDES.indexOf(wire.charAt(0))]);
                int power = Integer.parseInt(wire.substring(2));
                // Power 0 puts air there, taking away wire that an earlier group laid on that
                // side.
                class_2680 wireState = power == 0 ? class_2246.AIR.getDefaultState()
                        : class_2246.field_10091.getDefaultState().method_11657(class_2457.field_11432, power);
                world.method_8652(wirePos, wireState, 3);
            }
            // The gate is placed once, after group 0's wires so it sees them on arrival, on a
            // block set beneath it first; later groups reach it only by neighbour updates.
            if (g == 0) {
                world.method_8652(pos.method_10093(class_2350.DOWN), class_2246.field_10340.getDefaultState(), 3);
                ((class_1747) item).place(new class_1750(world, pos, class_2350.NORTH));
            }
            // Four ticks per group, as in GateWorld, so scheduled gate updates have run before the
            // report.
            for (int t = 0; t < 4; t++) {
                world.tick();
            }
            report(id, world, pos, random);
        }
    }

    // Starts the mod as the loader does: the class that fabric.mod.json names as its main entry point.
    private static void startMod() throws Exception {
        // A fabric.mod.json missing from the classpath makes this throw NullPointerException.
        String json = new String(PlaceBlock.class.getClassLoader().getResourceAsStream("fabric.mod.json").readAllBytes(),
                StandardCharsets.UTF_8);
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        main.find();
        ((ModInitializer) Class.forName(main.group(1)).getConstructor().newInstance()).onInitialize();
    }

    private static void report(String id, class_3218 world, class_2338 pos, class_5819 random) throws Exception {
        class_2680 state = world.method_8320(pos);
        StringBuilder out = new StringBuilder();
        List<String> connects = new ArrayList<>();
        for (int d = 0; d < 4; d++) {
            // Each side reads the signal the neighbour there receives, asked with the reversed
            // direction: a diode fed 15 from the north prints s=14.
            out.append(' ').append(SIDES.charAt(d)).append('=').append(world.method_49808(pos, DIRECTIONS[d].method_10153()));
            // Each gate declares canConnectRedstone itself; the game has no common method for it.
            Object connected = state.getBlock().getClass()
                    .getMethod("canConnectRedstone", class_2680.class, class_1922.class, class_2338.class, class_2350.class)
                    .invoke(state.getBlock(), state, world, pos, DIRECTIONS[d]);
            if ((Boolean) connected) {
                connects.add(String.valueOf(SIDES.charAt(d)));
            }
        }
        // Particles are counted as the growth of the world's list over ten display calls.
        int particles = world.particles.size();
        for (int i = 0; i < 10; i++) {
            state.getBlock().method_9496(state, world, pos, random);
        }
        System.out.println(id + " " + state + " out" + out + " light=" + state.getLuminance()
                + " particles=" + (world.particles.size() - particles) + " connects=" + String.join(",", connects));
    }
}
