// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.util;

import java.util.UUID;

public class Util {
    /** DUMMY_UUID: the sender of a message that comes from no one */
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
