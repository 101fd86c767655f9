// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.IBlockReader;

/** A chest or furnace: its tile entity holds that many item slots; -1 means no result slot. */
public class ContainerBlock extends Block {
    private TileEntityType<LockableTileEntity> type;

    public ContainerBlock(final int slots, final int resultSlot) {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f));
        type = new TileEntityType<LockableTileEntity>(() -> new LockableTileEntity(type, slots, resultSlot));
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return type.func_200968_a();
    }
}
