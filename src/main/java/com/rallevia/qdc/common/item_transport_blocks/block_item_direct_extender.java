package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_controller;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extractor;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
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
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class block_item_direct_extender extends BaseTransportBlock {
    public block_item_direct_extender(AbstractBlock.Properties props){
        super(props);
    }

    /**
     * Always true, so every block of this type carries the extender tile entity the casts above
     * rely on.
     */
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        // validate that we're running on server side
        if(!worldIn.func_201670_d()){
            // get the current node
            TileEntity this_tileentity = worldIn.func_175625_s(pos);
            // The cast assumes the tile entity here is always an extender node, which
            // createTileEntity provides; any other tile entity at pos would throw a
            // ClassCastException.
            tile_entity_extender_node this_node = (tile_entity_extender_node) this_tileentity;

            // check to see if this node has a child node
            // handle updating both the ray blocks and the child to have no parent
            if(this_node.hasChild){
                // The ray blocks to the child are removed whenever hasChild is set, even if the
                // tile entity found there matches none of the types below.
                TileEntity child_tileentity = worldIn.func_175625_s(this_node.child);
                if(child_tileentity instanceof tile_entity_placer){
                    tile_entity_placer child_node = (tile_entity_placer) child_tileentity;
                    // remove both the parent and child node
                    child_node.clearDirectParent();
                    // Placer and extractor children are endpoints, so their own position is the
                    // extended child dropped from this node. They also get their output set
                    // inactive, which pass-through children below do not.
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                }
                else if(child_tileentity instanceof tile_entity_extractor){
                    tile_entity_extractor child_node = (tile_entity_extractor) child_tileentity;
                    // remove both the parent and child node
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                }
                else if(child_tileentity instanceof tile_entity_extender_node){
                    tile_entity_extender_node child_node = (tile_entity_extender_node) child_tileentity;
                    // For pass-through children (extender, corner, split) it is the child's own
                    // descendants that are removed from this node, not the child's position.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    child_node.clearDirectParent();
                }
                else if(child_tileentity instanceof tile_entity_corner){
                    tile_entity_corner child_node = (tile_entity_corner) child_tileentity;
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    child_node.clearDirectParent();
                }
                else if(child_tileentity instanceof tile_entity_split){
                    tile_entity_split child_node = (tile_entity_split) child_tileentity;
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    child_node.clearDirectParent();
                }

                // now remove the ray blocks between these two nodes
                WorldBlockPlaceFunctions.removeRayBlocks(
                        worldIn, pos, this_node.child, state.func_177229_b(BlockProperties.FACING)
                );
            }

            // check to see if this node has a parent
            // handle updating the ray blocks and removing the parent
            if(this_node.hasParent){
                // Mirrors the child case: this node's descendants are taken off the parent before
                // the parent drops its direct link to this node.
                TileEntity parent_tileentity = worldIn.func_175625_s(this_node.parent);
                if(parent_tileentity instanceof tile_entity_controller){
                    tile_entity_controller parent_node = (tile_entity_controller) parent_tileentity;
                    if(this_node.hasChildNodes()){
                        // The controller uses removeExtendedChildren without a sender, matching
                        // addExtendedChildren at placement. The other parent types use the
                        // WithSender form.
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();

                    // since this is the parent node, set the output state to false
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if(parent_tileentity instanceof tile_entity_extender_node){
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) parent_tileentity;
                    if(this_node.hasChildNodes()){
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();

                    // since this is the parent node, set the output state to false
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if(parent_tileentity instanceof tile_entity_corner){
                    tile_entity_corner parent_node = (tile_entity_corner) parent_tileentity;
                    if(this_node.hasChildNodes()){
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();

                    // since this is the parent node, set the output state to false
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if(parent_tileentity instanceof tile_entity_split){
                    tile_entity_split parent_node = (tile_entity_split) parent_tileentity;
                    if(this_node.hasChildNodes()){
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }

                    // check which output of the split this node is connected to
                    BlockState parent_state = worldIn.func_180495_p(this_node.parent);
                    // A split has two outputs, so the side this node hangs off is found by
                    // matching its FACING against OUTPUT_FACING_A; any other facing is treated as
                    // output B. Index 0 is A and 1 is B, the same numbering handleSplitParentNode
                    // is given at placement.
                    if(
                        state.func_177229_b(BlockProperties.FACING) == parent_state.func_177229_b(BlockProperties.OUTPUT_FACING_A)
                    ){
                        parent_node.clearDirectChild(0);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
                    }
                    else{
                        parent_node.clearDirectChild(1);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
                    }
                }

                // now remove the ray blocks between these two nodes
                WorldBlockPlaceFunctions.removeRayBlocks(
                        worldIn, pos, this_node.parent, state.func_177229_b(BlockProperties.FACING).func_176734_d()
                );
            }
        }

        // The parent call runs on both sides and only after all links and ray blocks have been
        // torn down.
        super.func_176208_a(worldIn, pos, state, player);
    }

    /**
     * Links this node to a compatible node in front (child) and one behind (parent). Links are
     * made only when the directions line up; otherwise placement leaves the node unlinked.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity player, ItemStack item) {
        // validate that we're running on server side
        if(!worldIn.func_201670_d()){
            // check to see if there's a child node in front of this node
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(
                    worldIn, state.func_177229_b(BlockProperties.FACING), pos
            );
            // Null means no node was found in front, so no child is linked.
            if(frontBlock != null){
                TileEntity this_tileentity = worldIn.func_175625_s(pos);
                tile_entity_extender_node this_node = (tile_entity_extender_node) this_tileentity;
                // it has a neighbor, what is it?
                TileEntity child_tileentity = worldIn.func_175625_s(frontBlock);
                // Placer and extractor children must satisfy the direction check below, unlike
                // pass-through children, which must share this node's FACING. Only endpoint
                // children get the extractor/placer ray blocks and an active output of their own.
                if(child_tileentity instanceof tile_entity_placer){
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_placer child_node = (tile_entity_placer) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        // An endpoint child is itself the one extended child passed on.
                        this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                        // set the ray blocks between these two nodes
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(
                                worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)
                        );

                        // set the current node and the child to have active output
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        // Activates the child through this_node.child, so it must stay after
                        // setDirectChild.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                    }
                }
                else if(child_tileentity instanceof tile_entity_extractor){
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_extractor child_node = (tile_entity_extractor) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                        // set the ray blocks between these two nodes
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(
                                worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)
                        );

                        // set the current node and the child to have active output
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                    }
                }
                else if(child_tileentity instanceof tile_entity_extender_node){
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        // A pass-through child contributes its existing descendants rather than
                        // its own position.
                        this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                        // redirect the ray blocks to this node
                        WorldBlockPlaceFunctions.placeRayBlocks(
                                worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)
                        );

                        // set the output of this side to be active
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
                else if(child_tileentity instanceof tile_entity_corner){
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_corner child_node = (tile_entity_corner) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                        // redirect the ray blocks to this node
                        WorldBlockPlaceFunctions.placeRayBlocks(
                                worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)
                        );

                        // set the output of this side to be active
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
                else if(child_tileentity instanceof tile_entity_split){
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_split child_node = (tile_entity_split) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                        // redirect the ray blocks to this node
                        WorldBlockPlaceFunctions.placeRayBlocks(
                                worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)
                        );

                        // set the output of this side to be active
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
            }


            // now check behind this node for a parent node
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(
                    worldIn, state.func_177229_b(BlockProperties.FACING).func_176734_d(), pos
            );
            // The child is linked before the parent so that descendants gathered from the child
            // are already on this node when they are handed up to the parent below.
            if(frontBlock != null){
                TileEntity this_tileentity = worldIn.func_175625_s(pos);
                tile_entity_extender_node this_node = (tile_entity_extender_node) this_tileentity;
                // it has a neighbor, what is it?
                TileEntity parent_tileentity = worldIn.func_175625_s(frontBlock);
                // Controller and extender parents must share this node's FACING. A corner parent
                // is matched on its OUTPUT_FACING_A, and a split parent on either output.
                if(parent_tileentity instanceof tile_entity_controller){
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_controller parent_node = (tile_entity_controller) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        // Descendants are only pushed upward when the child step above gave this
                        // node some. This keeps a node placed between two existing nodes from
                        // losing the downstream chain.
                        if(this_node.hasChildNodes()){
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }

                        // redirect the ray blocks to this node
                        WorldBlockPlaceFunctions.placeRayBlocks(
                                worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d()
                        );

                        // set the output of this side to be active
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }
                else if(parent_tileentity instanceof tile_entity_extender_node){
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        if(this_node.hasChildNodes()){
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        // redirect the ray blocks to this node
                        WorldBlockPlaceFunctions.placeRayBlocks(
                                worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d()
                        );

                        // set the output of this side to be active
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }
                else if(parent_tileentity instanceof tile_entity_corner){
                    GlobalFuncs.msg("is corner");
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        // these nodes are linked
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.func_175625_s(frontBlock);

                        // set parent and child
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        if(this_node.hasChildNodes()){
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        // redirect the ray blocks to this node
                        WorldBlockPlaceFunctions.placeRayBlocks(
                                worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d()
                        );

                        // set the output of this side to be active
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                }
                else if(parent_tileentity instanceof tile_entity_split){
                    GlobalFuncs.msg("is split");
                    // check to make sure directions are valid
                    if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        handleSplitParentNode(worldIn, state, this_node, pos, frontBlock, 0);
                    }
                    else if(
                            worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_B) == state.func_177229_b(BlockProperties.FACING)
                    ){
                        handleSplitParentNode(worldIn, state, this_node, pos, frontBlock, 1);
                    }
                }
            }
        }

        super.func_180633_a(worldIn, pos, state, player, item);
    }

    /**
     * Links this node under one output of a split. nodeID 0 is output A and 1 is output B, and the
     * same index selects both the split's child slot and which output becomes active.
     */
    private void handleSplitParentNode(World worldIn, BlockState state, tile_entity_extender_node this_node, BlockPos curPos, BlockPos parentPos, int nodeID){
        // these nodes are linked
        tile_entity_split parent_node = (tile_entity_split) worldIn.func_175625_s(parentPos);

        // set parent and child
        parent_node.setDirectChild(curPos, nodeID);
        this_node.setDirectParent(parentPos);
        if(this_node.hasChildNodes()){
            // As with the other parent types, only existing descendants are passed up, and only if
            // there are any.
            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
        }

        // redirect the ray blocks to this node
        WorldBlockPlaceFunctions.placeRayBlocks(
                worldIn, curPos, parentPos, state.func_177229_b(BlockProperties.FACING).func_176734_d()
        );

        // set the output of this side to be active
        NodeFunctions.setDoubleOutputNodeActivity(worldIn, parentPos, nodeID, true);
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context){
        // The same shape is returned for every state, so rotation does not change the outline.
        return BlockProperties.VOXEL_SHAPE;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world){
        // Casts in this class depend on this being the extender node tile entity type.
        return TileEntityInit.TILE_ENTITY_EXTENDER_NODE.get().func_200968_a();
    }
}
