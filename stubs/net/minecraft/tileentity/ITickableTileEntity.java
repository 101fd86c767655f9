// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    /** tick, once per game tick */
    void func_73660_a();
}
