package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extractor;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;
import com.rallevia.qdc.common.item_transport_blocks.classes.NextFrontBlockFinder;
import com.rallevia.qdc.common.item_transport_blocks.classes.NodeFunctions;
import com.rallevia.qdc.common.item_transport_blocks.classes.WorldBlockPlaceFunctions;
import com.rallevia.qdc.core.init.TileEntityInit;

import java.util.Arrays;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Transport endpoint that links itself to a node in front of it when placed and unlinks when
 * broken. Both handlers cast the tile entity at pos to tile_entity_extractor.
 */
public class block_item_extractor extends BaseTransportBlock {

    public block_item_extractor(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * Must stay true: the break and place handlers cast the tile entity at pos without an
     * instanceof check.
     */
    @Override
    public boolean hasTileEntity(BlockState state){
        return true;
    }

    /**
     * Perform actions when block is broken by a player, Used to disconnect it from its parent node
     * @param worldIn world
     * @param pos pos of broken block
     * @param state state of block
     * @param player player que broke block
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        // Link bookkeeping runs only on the server side. The client side goes straight to super.
        if (!worldIn.func_201670_d()) {
            tile_entity_extractor this_node = (tile_entity_extractor) worldIn.func_175625_s(pos);
            // Without a recorded parent there is no link to undo and no ray blocks to remove.
            if (this_node.hasParent) {
                GlobalFuncs.msg("has parent");
                TileEntity te = worldIn.func_175625_s(this_node.parent);
                // Each parent kind is unlinked by clearing its direct child, dropping this
                // position from its extended children, then marking its output inactive. A parent
                // of any other kind is left as is, but the ray blocks below are still removed.
                if (te instanceof tile_entity_extender_node) {
                    GlobalFuncs.msg("is extender " + this_node.parent.toString());
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;
                    parent_node.clearDirectChild(); //clear direct child
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos)); //remove children
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_corner) {
                    tile_entity_corner parent_node = (tile_entity_corner) te;
                    parent_node.clearDirectChild(); //clear direct child
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos)); //remove children
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_split) {
                    tile_entity_split parent_node = (tile_entity_split) te;
                    // A split has two outputs. Output A faces this block when its opposite equals
                    // this block's FACING. Every other case is treated as output B, so B is
                    // cleared without checking OUTPUT_FACING_B.
                    if (worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_A).func_176734_d() ==
                            state.func_177229_b(BlockProperties.FACING)) { //if a
                        parent_node.clearDirectChild(0);
                        parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);

                    } else {
                        parent_node.clearDirectChild(1); //else b
                        parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
                    }
                }

                // Runs for every parent kind: clears the rays between this block and the parent
                // along FACING.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.func_177229_b(BlockProperties.FACING));
            }

        }
        // Always called, on both sides, whether or not a link existed.
        super.func_176208_a(worldIn, pos, state, player);
    }

    /**
     * Perform Actions when a block is placed by a player, Used to connect it to the node in front of it
     * @param worldIn world
     * @param pos pos of placed block
     * @param state state of block
     * @param player entity that placed the block
     * @param item itemstack that was used to place placed block
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity player, ItemStack item) {
        if (!worldIn.func_201670_d()) {
            // A null result leaves the block placed but unconnected.
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.FACING), pos);
            if (frontBlock != null) {
                tile_entity_extractor this_node = (tile_entity_extractor) worldIn.func_175625_s(pos);
                TileEntity te = worldIn.func_175625_s(frontBlock);
                if (te instanceof tile_entity_extender_node) { //if parent is an extender node
                    // Links only when the two blocks face each other. For example, an extractor
                    // facing north links to an extender whose FACING is south.
                    if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() ==
                            state.func_177229_b(BlockProperties.FACING)) { //if the extractor is facing into the extender node
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.func_175625_s(frontBlock);
                        parent_node.setDirectChild(pos); //set direct child
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos)); //Add Children
                        // Both ends record the link before the rays are placed. Both nodes are
                        // marked active last.
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)); //place ray blocks
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, frontBlock);
                    }
                }
                else if (te instanceof tile_entity_corner) { //if parent is corner
                    // A corner is only linked through its OUTPUT_FACING_A, never any other side.
                    if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A).func_176734_d() ==
                            state.func_177229_b(BlockProperties.FACING)) {
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.func_175625_s(frontBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)); //place ray blocks
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, frontBlock);
                    }
                } else if (te instanceof tile_entity_split) { //if parent is split

                    // Both outputs are tried in turn. If A and B both faced this block, both calls
                    // would link it.
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 0); //check if connected to A
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 1); //check if connected to B
                }
            }
        }

        super.func_180633_a(worldIn, pos, state, player, item);
    }

    /**
     * Links this extractor to output nodeID of the split at frontBlock when that output faces this
     * block. 0 means A and any other value means B. A non-facing output changes nothing.
     */
    private void checkForSplitParentConnection(World worldIn, BlockPos frontBlock, BlockPos pos, BlockState state, tile_entity_extractor this_node, int nodeID) {
        boolean isValidNode = false;
        if (nodeID == 0) { //A Node
            if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A).func_176734_d() ==
                    state.func_177229_b(BlockProperties.FACING)) { //if node A is connected to extractor
                isValidNode = true;
            }
        } else { //B Node
            if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_B).func_176734_d() ==
                    state.func_177229_b(BlockProperties.FACING)) { //if node B is connected to extractor
                isValidNode = true;
            }
        }
        if (isValidNode) {
            tile_entity_split parent_node = (tile_entity_split) worldIn.func_175625_s(frontBlock);
            parent_node.setDirectChild(pos, nodeID);
            this_node.setDirectParent(frontBlock);
            parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));
            WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)); //place ray blocks
            NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
            // Only the matched output of the split is set active; the other output keeps its
            // state.
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, frontBlock, nodeID, true);
        }
    }

    /**
     * Same shape as the ray blocks
     * @param state block state
     * @param worldIn world
     * @param pos block pos
     * @param context selection context
     * @return returns voxel shape from the BlockProperties class
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Same shape as the ray blocks and the placer.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public TileEntity createTileEntity(BlockState blockState, IBlockReader iBlockReader) {
        return TileEntityInit.TILE_ENTITY_EXTRACTOR.get().func_200968_a();
    }
}
