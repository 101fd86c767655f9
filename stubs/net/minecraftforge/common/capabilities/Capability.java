// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.common.capabilities;

/** A kind of thing a tile entity can offer, such as an item handler; compared by identity. */
public class Capability<T> {
}
