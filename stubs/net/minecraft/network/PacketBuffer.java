// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.network;

/** The extra data a server sends with an opened container; the mod reads none of it. */
public class PacketBuffer {
}
