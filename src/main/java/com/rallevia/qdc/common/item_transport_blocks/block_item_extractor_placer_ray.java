package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/**
 * Ray block with the same shape as block_item_ray.
 */
public class block_item_extractor_placer_ray extends BaseTransportBlock {
    /**
     * Creates the ray block with the given properties
     * @param properties block properties
     */
    public block_item_extractor_placer_ray(AbstractBlock.Properties properties) {
        // func_200942_a is applied to the properties, so entities can move through this block.
        super(properties.func_200942_a());
    }

    /**
     * Identical to block_item_ray
     * @param state blockstate
     * @param worldIn world
     * @param pos blockpos
     * @param context selection context
     * @return returns VoxelShape from the BlockProperties class
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return BlockProperties.VOXEL_SHAPE;
    }
}
