// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.util.math.shapes;

/** A block's outline box, in sixteenths of a block. Nothing collides in the stand-in. */
public class VoxelShape {
    public final double x1, y1, z1, x2, y2, z2;

    public VoxelShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.x1 = x1;
        this.y1 = y1;
        this.z1 = z1;
        this.x2 = x2;
        this.y2 = y2;
        this.z2 = z2;
    }
}
