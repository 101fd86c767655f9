// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.block.material;

public final class Material {
    /** IRON */
    public static final Material field_151573_f = new Material();
}
