// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.item;

import net.minecraft.util.Direction;

/** A block being placed: here only the way the placing player looks. */
public class BlockItemUseContext {
    private final Direction looking;

    public BlockItemUseContext(Direction looking) {
        this.looking = looking;
    }

    /** getNearestLookingDirection */
    public Direction func_196010_d() {
        return looking;
    }
}
