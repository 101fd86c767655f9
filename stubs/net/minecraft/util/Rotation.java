// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.util;

/** Quarter turns clockwise, seen from above; vertical directions stay as they are. */
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    private static final Direction[] RING = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    /** rotate a direction */
    public Direction func_185831_a(Direction dir) {
        for (int i = 0; i < RING.length; i++) {
            if (RING[i] == dir) {
                return RING[(i + ordinal()) % RING.length];
            }
        }
        return dir;
    }
}
