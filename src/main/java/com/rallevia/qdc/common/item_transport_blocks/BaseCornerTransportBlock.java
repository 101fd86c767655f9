/*
 * A block whose state holds a facing, one output direction and one active flag, keyed by
 * BlockProperties. The constructor's starting state, the placement method and the state builder
 * all use the same three properties, and placement asks NodeFunctions for the output that suits
 * the chosen facing. Every state reports a tile entity.
 */
package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;
import com.rallevia.qdc.common.item_transport_blocks.classes.NodeFunctions;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public class BaseCornerTransportBlock extends Block
{
    public BaseCornerTransportBlock(AbstractBlock.Properties properties) {
        super(properties.func_226896_b_());
        this.func_180632_j(
                this.func_176223_P()
                        .func_206870_a(BlockProperties.FACING, Direction.NORTH)
                        .func_206870_a(BlockProperties.OUTPUT_FACING_A, Direction.WEST)
                        .func_206870_a(BlockProperties.IS_ACTIVE_A, false)
        );
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(BlockProperties.FACING)));
    }

    /**
     * Only FACING is rotated; OUTPUT_FACING_A keeps its stored direction.
     */
    public BlockState func_185499_a(BlockState state, Rotation direction) {
        return state.func_206870_a(BlockProperties.FACING, direction.func_185831_a(state.func_177229_b(BlockProperties.FACING)));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // FACING and the output are both derived from the context's func_196010_d direction, so
        // the output is always NodeFunctions' corner default for that facing; IS_ACTIVE_A starts
        // false.
        return this.func_176223_P()
                .func_206870_a(BlockProperties.FACING, context.func_196010_d().func_176734_d())
                .func_206870_a(BlockProperties.OUTPUT_FACING_A, NodeFunctions.getDefaultCornerOutputDirection(context.func_196010_d().func_176734_d()))
                .func_206870_a(BlockProperties.IS_ACTIVE_A, false);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(BlockProperties.FACING);
        builder.func_206894_a(BlockProperties.OUTPUT_FACING_A);
        builder.func_206894_a(BlockProperties.IS_ACTIVE_A);
    }
}
