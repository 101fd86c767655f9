/*
 * A two-output block where output B follows the facing: placement and rotation both write FACING
 * into OUTPUT_FACING_B, and the constructor's default has both north. Output A is NodeFunctions'
 * corner default for the facing at placement and is not changed afterwards by rotation. Each
 * output has its own active flag, and every state reports a tile entity.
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

public class BaseSplitExtenderTransportBlock extends Block
{
    public BaseSplitExtenderTransportBlock(AbstractBlock.Properties properties) {
        super(properties.func_226896_b_());
        // The default state keeps the same rule as placement: OUTPUT_FACING_B and FACING are both
        // north.
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(BlockProperties.FACING, Direction.NORTH)
                .func_206870_a(BlockProperties.OUTPUT_FACING_A, Direction.WEST)
                .func_206870_a(BlockProperties.OUTPUT_FACING_B, Direction.NORTH)
                .func_206870_a(BlockProperties.IS_ACTIVE_A, false)
                .func_206870_a(BlockProperties.IS_ACTIVE_B, false));
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // FACING is mirrored, and output B with it; output A is left unchanged.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(BlockProperties.FACING)));
    }

    public BlockState func_185499_a(BlockState state, Rotation direction) {
        // The rotated facing is computed once and written to both FACING and OUTPUT_FACING_B, so
        // the two stay equal whatever Rotation is applied.
        Direction facing = direction.func_185831_a(state.func_177229_b(BlockProperties.FACING));
        return state.func_206870_a(BlockProperties.FACING, facing).func_206870_a(BlockProperties.OUTPUT_FACING_B, facing);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Only A needs NodeFunctions; B is simply the facing itself.
        Direction newDirection_a = NodeFunctions.getDefaultCornerOutputDirection(context.func_196010_d().func_176734_d());
        return this.func_176223_P()
                .func_206870_a(BlockProperties.FACING, context.func_196010_d().func_176734_d())
                .func_206870_a(BlockProperties.OUTPUT_FACING_A, newDirection_a)
                .func_206870_a(BlockProperties.OUTPUT_FACING_B, context.func_196010_d().func_176734_d())
                .func_206870_a(BlockProperties.IS_ACTIVE_A, false)
                .func_206870_a(BlockProperties.IS_ACTIVE_B, false);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(BlockProperties.FACING);
        builder.func_206894_a(BlockProperties.OUTPUT_FACING_A);
        builder.func_206894_a(BlockProperties.OUTPUT_FACING_B);
        builder.func_206894_a(BlockProperties.IS_ACTIVE_A);
        builder.func_206894_a(BlockProperties.IS_ACTIVE_B);
    }
}
