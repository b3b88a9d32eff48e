// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** Access to a world. */
public interface class_1936 extends class_1922 {
    void method_8406(class_2390 particle, double x, double y, double z, double dx, double dy, double dz);
}
