// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.Block;

import java.util.function.Supplier;

public class TileEntityType<T extends TileEntity> {
    private final Supplier<? extends T> factory;

    public TileEntityType(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    /** create a new tile entity */
    public T func_200968_a() {
        return factory.get();
    }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;

        private Builder(Supplier<? extends T> factory) {
            this.factory = factory;
        }

        /** create; which blocks may hold the tile entity is not checked in the stand-in */
        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) {
            return new Builder<T>(factory);
        }

        /** build; the data fixer type is not used */
        public TileEntityType<T> func_206865_a(Object dataFixerType) {
            return new TileEntityType<T>(factory);
        }
    }
}
