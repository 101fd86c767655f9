// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.util.math;

/** Where a player's click hit: here only the block's position. */
public class BlockRayTraceResult {
    public final BlockPos pos;

    public BlockRayTraceResult(BlockPos pos) {
        this.pos = pos;
    }
}
