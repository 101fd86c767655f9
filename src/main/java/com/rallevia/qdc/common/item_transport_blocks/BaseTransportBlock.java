/*
 * The simplest transport block: its state holds only a facing and one active flag, and placement
 * sets the facing from the context with the flag false. Unlike the other transport blocks here, it
 * does not override hasTileEntity.
 */
package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public class BaseTransportBlock extends Block
{
    public BaseTransportBlock(AbstractBlock.Properties properties) {
        super(properties.func_226896_b_());
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockProperties.FACING, Direction.NORTH).func_206870_a(BlockProperties.IS_ACTIVE_A, false));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(BlockProperties.FACING)));
    }

    public BlockState func_185499_a(BlockState state, Rotation direction) {
        return state.func_206870_a(BlockProperties.FACING, direction.func_185831_a(state.func_177229_b(BlockProperties.FACING)));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // FACING comes from the context's func_196010_d direction, the same source the other
        // blocks use, and IS_ACTIVE_A is reset to false.
        return this.func_176223_P().func_206870_a(BlockProperties.FACING, context.func_196010_d().func_176734_d()).func_206870_a(BlockProperties.IS_ACTIVE_A, false);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(BlockProperties.FACING);
        builder.func_206894_a(BlockProperties.IS_ACTIVE_A);
    }
}
