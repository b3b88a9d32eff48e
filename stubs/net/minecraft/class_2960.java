// Stand-in for the game, written from the mod's calls: not the game's own code.
package net.minecraft;

/** An identifier: a namespace and a path. */
public record class_2960(String namespace, String path) {
    /**
     * Both parts are taken as given, while the game's identifier rejects invalid characters.
     */
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
