// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.item;

/** A creative tab. */
public abstract class ItemGroup {
    public ItemGroup(String label) {
    }

    /** createIcon */
    public abstract ItemStack func_78016_d();
}
