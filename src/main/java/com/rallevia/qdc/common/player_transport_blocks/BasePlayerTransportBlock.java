/*
 * A block base whose state carries a FACING direction from BlockProperties. The property is added
 * in func_206840_a, and the constructor sets NORTH as the default. Placement takes the facing from
 * the use context, and mirror and rotate pass the stored facing through the Mirror and Rotation
 * helpers. Subclasses such as block_player_transporter read FACING to decide which way they act.
 */
package com.rallevia.qdc.common.player_transport_blocks;

import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public class BasePlayerTransportBlock extends Block {
    public BasePlayerTransportBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default state starts at NORTH, so a block made without a placement context faces
        // north.
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockProperties.FACING, Direction.NORTH));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(BlockProperties.FACING)));}

    @Override
    public BlockState func_185499_a(BlockState state, Rotation direction) {
        // Only FACING is rewritten. Its new value is the stored direction mapped through the given
        // Rotation.
        return state.func_206870_a(BlockProperties.FACING, direction.func_185831_a(state.func_177229_b(BlockProperties.FACING)));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // The facing comes from the context's func_196010_d passed through func_176734_d, so the
        // block's front depends on how the player placed it.
        return this.func_176223_P().func_206870_a(BlockProperties.FACING, context.func_196010_d().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // Calling super first keeps any properties the parent registers, and FACING is then added
        // alongside them.
        super.func_206840_a(builder);
        builder.func_206894_a(BlockProperties.FACING);
    }
}
