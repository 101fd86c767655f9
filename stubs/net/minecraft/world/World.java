// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Block states by position (air elsewhere), their tile entities, and the items lying about. */
public class World implements IBlockReader {
    /** isRemote */
    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks = new HashMap<BlockPos, BlockState>();
    protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
    public final List<ItemEntity> itemEntities = new ArrayList<ItemEntity>();

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /** isRemote */
    public boolean func_201670_d() {
        return field_72995_K;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /**
     * setBlockState: a new block replaces the tile entity, making one when the state has one; the
     * same block in another state keeps its tile entity.
     */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        Block old = func_180495_p(pos).func_177230_c();
        if (state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old != state.func_177230_c()) {
            tileEntities.remove(pos);
            if (state.hasTileEntity()) {
                TileEntity te = state.func_177230_c().createTileEntity(state, this);
                te.setWorldAndPos(this, pos);
                tileEntities.put(pos, te);
            }
        }
        return true;
    }

    /** isBlockPowered: a redstone block lies beside it */
    public boolean func_175640_z(BlockPos pos) {
        for (Direction side : Direction.values()) {
            if (func_180495_p(pos.offset(side)).func_177230_c() == Blocks.field_150451_bX) {
                return true;
            }
        }
        return false;
    }
}
