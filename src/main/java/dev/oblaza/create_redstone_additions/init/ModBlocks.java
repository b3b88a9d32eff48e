/*
 * Registers the mod's nine gate blocks, each with a block item under the same id in the mod's
 * namespace. Each public field is set when the class initializes: block() records its factory in
 * an insertion-ordered map and returns a supplier that looks the block up by id, so the fields
 * exist before any block does. register() later walks that map in declaration order, builds each
 * block and registers it together with its item.
 */
package dev.oblaza.create_redstone_additions.init;

import dev.oblaza.create_redstone_additions.ModMain;
import dev.oblaza.create_redstone_additions.blocks.Conjunctor;
import dev.oblaza.create_redstone_additions.blocks.Crossroad;
import dev.oblaza.create_redstone_additions.blocks.Diode;
import dev.oblaza.create_redstone_additions.blocks.Disjunctor;
import dev.oblaza.create_redstone_additions.blocks.Inverter;
import dev.oblaza.create_redstone_additions.blocks.ResistorI;
import dev.oblaza.create_redstone_additions.blocks.ResistorII;
import dev.oblaza.create_redstone_additions.blocks.ResistorIII;
import dev.oblaza.create_redstone_additions.blocks.ResistorIV;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModBlocks {
    /**
     * Declared above the fields so it is already set when their initializers call block();
     * declared below them, it would still be null there and put would throw NullPointerException.
     */
    private static final Map<String, Supplier<class_2248>> FACTORIES = new LinkedHashMap<>();

    public static final Supplier<class_2248> DIODE_BLOCK = block("diode", Diode::new);
    public static final Supplier<class_2248> CROSSROAD_BLOCK = block("crossroad", Crossroad::new);
    public static final Supplier<class_2248> CONJUNCTOR_BLOCK = block("conjunctor", Conjunctor::new);
    public static final Supplier<class_2248> DISJUNCTOR_BLOCK = block("disjunctor", Disjunctor::new);
    public static final Supplier<class_2248> INVERTER_BLOCK = block("inverter", Inverter::new);
    public static final Supplier<class_2248> RESISTOR_I_BLOCK = block("resistor_i", ResistorI::new);
    public static final Supplier<class_2248> RESISTOR_II_BLOCK = block("resistor_ii", ResistorII::new);
    public static final Supplier<class_2248> RESISTOR_III_BLOCK = block("resistor_iii", ResistorIII::new);
    public static final Supplier<class_2248> RESISTOR_IV_BLOCK = block("resistor_iv", ResistorIV::new);

    // The supplier gives the block registered under the name, once register() has run.
    private static Supplier<class_2248> block(String name, Supplier<class_2248> factory) {
        FACTORIES.put(name, factory);
        class_2960 id = new class_2960(ModMain.MOD_ID, name);
        // Holds only the id and looks it up again on every call; the factory is never called here,
        // only in register().
        return () -> class_7923.field_41175.get(id);
    }

    // Registers each block and a block item of the same id.
    public static void register() {
        FACTORIES.forEach((name, factory) -> {
            class_2960 id = new class_2960(ModMain.MOD_ID, name);
            // The factory runs here, once per name, and the item wraps the instance that
            // registration returned, so block, item and supplier all reach the same object.
            class_2248 block = class_2378.method_10230(class_7923.field_41175, id, factory.get());
            class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        });
    }
}
