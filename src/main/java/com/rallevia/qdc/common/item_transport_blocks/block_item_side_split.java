/*
 * Manages a splitting node in an item-transport network: it keeps one parent link behind the block
 * and up to two child links, output 0 along OUTPUT_FACING_A and output 1 along OUTPUT_FACING_B,
 * stored in a tile_entity_split. When the block is set down, it searches forward along both
 * outputs for children and backward along the reverse of FACING for a parent, and links only nodes
 * whose facings point at each other. Rotating the outputs unlinks both children, writes new
 * facings and links again, while removal unlinks the children first and then the parent. Each link
 * is matched by ray blocks placed or removed between the two positions, and by active flags on
 * both ends.
 */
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
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Output index 0 always means OUTPUT_FACING_A, IS_ACTIVE_A and child_a, and any other index means
 * the B property and field, in every helper below.
 */
public class block_item_side_split extends BaseSplitSIdeTransportBlock {

    public block_item_side_split(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * Rotates the two outputs together: the new output A comes from
     * NodeFunctions.getNextSideRotationDirection, given FACING and the current output A, and
     * output B is set to func_176734_d of the new A. CONSUME is returned even when the guard fails
     * and nothing changes.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray)
    {
        // All three conditions must hold: the world check, the main hand, and func_190926_b on the
        // held stack. Otherwise the state stays as it is.
        if(!worldIn.func_201670_d() && hand == Hand.MAIN_HAND && player.func_184586_b(hand).func_190926_b())
        {
            Direction blockFacing = state.func_177229_b(BlockProperties.FACING);
            Direction outputFacing = state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
            Direction newDirection_a = NodeFunctions.getNextSideRotationDirection(blockFacing, outputFacing);

            GlobalFuncs.msg(blockFacing.toString() + " " + newDirection_a.toString());

            // Both children are unlinked while the old state is still in the world, so
            // removeChildConnection removes ray blocks along the old output facings. Running this
            // after the write below would search along the new directions and leave the old rays
            // in place.
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);

            // Both active flags are reset because neither output has a child once the links are
            // removed. checkForChildConnection sets a flag back to true only for an output that
            // finds a matching child in its new direction.
            worldIn.func_175656_a(
                    pos,
                    state
                            .func_206870_a(BlockProperties.OUTPUT_FACING_A, newDirection_a)
                            .func_206870_a(BlockProperties.OUTPUT_FACING_B, newDirection_a.func_176734_d())
                            .func_206870_a(BlockProperties.IS_ACTIVE_A, false)
                            .func_206870_a(BlockProperties.IS_ACTIVE_B, false)
            );

            // The state is read again from the world instead of passing `state`, which still holds
            // the old output facings. Passing it would search for children along the directions
            // that were just cleared.
            checkForChildConnection(worldIn, worldIn.func_180495_p(pos), pos, 0);
            checkForChildConnection(worldIn, worldIn.func_180495_p(pos), pos, 1);
        }

        return ActionResultType.CONSUME;
    }

    /**
     * Unlinks this block from its children and then from its parent before handing off to super. A
     * parent of any other tile entity type gets no link cleanup, but its ray blocks are still
     * removed.
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player)
    {

        if(!worldIn.func_201670_d()) {
            // Requires a tile_entity_split at pos. The cast below and the field reads that follow
            // depend on it.
            tile_entity_split this_node = (tile_entity_split) worldIn.func_175625_s(pos);


            // Both outputs are cleared before the parent is touched, so the child nodes that are
            // forwarded to the parent are read after the children have been detached.
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);


            // A controller parent drops the child nodes through removeExtendedChildren. Extender
            // and corner parents use removeExtendedChildrenWithSender. All three clear their
            // single direct child and mark their one output inactive, matching the calls made when
            // they were linked.
            if (this_node.hasParent) {
                TileEntity te = worldIn.func_175625_s(this_node.parent);
                if (te instanceof tile_entity_controller) {
                    tile_entity_controller parent_node = ((tile_entity_controller) te);

                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    }

                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_extender_node) {
                    tile_entity_extender_node parent_node = ((tile_entity_extender_node) te);

                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }

                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_corner) {
                    tile_entity_corner parent_node = ((tile_entity_corner) te);

                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }

                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_split) {
                    handleSplitParentRemoveConnection(worldIn, this_node, state, te);
                }


                // Removes the rays toward the parent along func_176734_d of FACING, the same
                // direction the placement code uses when it links a parent.
                WorldBlockPlaceFunctions.removeRayBlocks(
                        worldIn,
                        pos,
                        this_node.parent,
                        state.func_177229_b(BlockProperties.FACING).func_176734_d()
                );
            }
        }

        // Super runs whether or not the cleanup branch was taken.
        super.func_176208_a(worldIn, pos, state, player);
    }

    /**
     * Unlinks this block from a split parent. Each of the parent's two outputs is compared with
     * this block's FACING, and any output that matches is cleared and marked inactive. For
     * example, with FACING north and the parent's OUTPUT_FACING_A north, only index 0 is cleared.
     * The two checks are independent, so both would run if both outputs matched.
     */
    private void handleSplitParentRemoveConnection(World worldIn, tile_entity_split this_node, BlockState state, TileEntity parent) {
        // The caller has already confirmed the tile entity type with instanceof.
        tile_entity_split parent_node = ((tile_entity_split) parent);

        if (this_node.hasChildNodes()) {
            parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
        }

        // Clear whichever of the parent's outputs points at this block
        if(state.func_177229_b(BlockProperties.FACING) == worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_A)) {
            parent_node.clearDirectChild(0);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
        }
        if(state.func_177229_b(BlockProperties.FACING) == worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_B)) {
            parent_node.clearDirectChild(1);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
        }
    }

    /**
     * Detaches the child on one output. Nothing happens if pos holds no tile_entity_split or that
     * output has no child. Ray blocks are removed along the output facing taken from the given
     * state, so the caller must pass the state whose facings were used when the link was made.
     */
    private void removeChildConnection(World worldIn, BlockPos pos, BlockState state, int nodeID) {
        if(worldIn.func_175625_s(pos) instanceof tile_entity_split) {

            tile_entity_split this_node = (tile_entity_split)worldIn.func_175625_s(pos);

            boolean hasChild;
            BlockPos childPos;
            // Index 0 selects hasChild_a and child_a, and any other value selects the B fields.
            if(nodeID == 0) {
                hasChild = this_node.hasChild_a;
                childPos = this_node.child_a;
            } else {
                hasChild = this_node.hasChild_b;
                childPos = this_node.child_b;
            }

            if(hasChild) {

                GlobalFuncs.msg("has child");

                if(nodeID == 0) {
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                } else {
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                }

                // The child's tile entity is looked up only after its rays are removed. A child of
                // any type not listed below keeps its parent link, and this output stays marked as
                // linked.
                TileEntity te = worldIn.func_175625_s(childPos);


                // Placer and extractor children are removed from the extended children by their
                // own position and have their single output set inactive. Extender, corner and
                // split children instead forward their own child nodes and keep their activity.
                // This mirrors how each type is added in checkForChildConnection.
                if (te instanceof tile_entity_placer) {

                    GlobalFuncs.msg("> placer");

                    tile_entity_placer child_node = ((tile_entity_placer) te);
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    // This output is marked inactive and its direct child cleared last, after the
                    // child and the extended-children list have been updated.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);

                }

                // This is a separate if, not an else of the placer test, so the extractor,
                // extender, corner and split tests form their own chain.
                if (te instanceof tile_entity_extractor) {

                    GlobalFuncs.msg("> extractor");

                    tile_entity_extractor child_node = ((tile_entity_extractor) te);
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);

                } else if (te instanceof tile_entity_extender_node) {

                    GlobalFuncs.msg("> extender");

                    tile_entity_extender_node child_node = ((tile_entity_extender_node) te);
                    child_node.clearDirectParent();
                    // The extender's own child nodes are removed with this block as sender,
                    // mirroring addExtendedChildrenWithSender when the link was made.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);

                } else if (te instanceof tile_entity_corner) {

                    GlobalFuncs.msg("> corner");

                    tile_entity_corner child_node = ((tile_entity_corner) te);
                    child_node.clearDirectParent();
                    // The corner's child nodes are removed the same way as the extender's.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);

                } else if (te instanceof tile_entity_split) {

                    GlobalFuncs.msg("> corner split");

                    tile_entity_split child_node = ((tile_entity_split) te);
                    child_node.clearDirectParent();
                    // A split child forwards its child nodes as well. Its own two outputs are left
                    // linked to their children.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                }


            }
        }
    }


    /**
     * Runs only when the world check passes: it links the children on both outputs first, then a
     * parent behind the block, and then calls super. A parent is linked only if it points at this
     * block. Controllers and extenders must share this block's FACING, a corner's OUTPUT_FACING_A
     * must equal it, and a split parent is tested on each of its outputs.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity player, ItemStack item)
    {
        if(!worldIn.func_201670_d()) {

            // Children are linked before the parent, so the child nodes gathered by
            // checkForChildConnection are already on this node when they are forwarded to the
            // parent below.
            checkForChildConnection(worldIn, state, pos, 0);
            checkForChildConnection(worldIn, state, pos, 1);

            // The search starts at pos and moves along func_176734_d of FACING. A null result
            // means no block was found, and then no parent is linked.
            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(
                    worldIn,
                    state.func_177229_b(BlockProperties.FACING).func_176734_d(),
                    pos
            );

            if (backBlock != null) {

                // Requires a tile_entity_split at pos, the same assumption the removal handler
                // makes.
                tile_entity_split this_node = (tile_entity_split) worldIn.func_175625_s(pos);


                TileEntity te = worldIn.func_175625_s(backBlock);
                if (te instanceof tile_entity_controller) {

                    // For example, a controller with FACING east links to this block only if this
                    // block's FACING is also east. With any other facing, neither side is changed.
                    if (worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)) {

                        tile_entity_controller parent_node = ((tile_entity_controller) worldIn.func_175625_s(backBlock));
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        if (this_node.hasChildNodes()) {
                            // A controller takes the forwarded nodes through addExtendedChildren,
                            // without a sender, which pairs with removeExtendedChildren in the
                            // removal handler.
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }

                        // Rays run from pos back toward the parent along func_176734_d of FACING.
                        // The removal handler uses the same direction to remove them.
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());

                        // The parent's single output is activated through this_node.parent, which
                        // setDirectParent has just recorded.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);

                    }

                } else if (te instanceof tile_entity_extender_node) {

                    if (worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)) {

                        tile_entity_extender_node parent_node = ((tile_entity_extender_node) worldIn.func_175625_s(backBlock));
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);

                    }

                } else if (te instanceof tile_entity_corner) {

                    GlobalFuncs.msg("is corner");

                    // A corner is tested on its OUTPUT_FACING_A rather than its FACING. It must
                    // equal this block's FACING.
                    if (worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING)) {

                        tile_entity_corner parent_node = ((tile_entity_corner) worldIn.func_175625_s(backBlock));
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);

                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);

                    }

                } else if (te instanceof tile_entity_split) {

                    GlobalFuncs.msg("is corner split");

                    // Both outputs of the split parent are tried in turn, and each one that
                    // matches links independently.
                    checkForParentCornerSplitConnection(worldIn, this_node, state, pos, backBlock, 0);
                    checkForParentCornerSplitConnection(worldIn, this_node, state, pos, backBlock, 1);


                }
            }
        }

        super.func_180633_a(worldIn,pos,state,player,item);
    }

    /**
     * Links this block under a split parent through output nodeID. The parent's facing for that
     * output must equal this block's FACING. For example, with the parent's OUTPUT_FACING_B south,
     * this FACING south and nodeID 1, the parent's output 1 gets pos as its child and is marked
     * active.
     */
    private void checkForParentCornerSplitConnection(World worldIn, tile_entity_split this_node, BlockState state, BlockPos pos, BlockPos backBlock, int nodeID) {

        boolean isValidDirection;
        if(nodeID == 0) {
            isValidDirection = worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING);
        } else {
            isValidDirection = worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_B) == state.func_177229_b(BlockProperties.FACING);
        }

        if (isValidDirection) {

            // The caller has already confirmed the tile entity type with instanceof.
            tile_entity_split parent_node = ((tile_entity_split) worldIn.func_175625_s(backBlock));
            parent_node.setDirectChild(pos, nodeID);
            this_node.setDirectParent(backBlock);

            if (this_node.hasChildNodes()) {
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
            }

            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());

            // Only the parent's output at nodeID is activated. This block's own outputs keep
            // whatever state checkForChildConnection gave them.
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, backBlock, nodeID, true);
        }
    }

    /**
     * Searches along the facing of output nodeID for a child and links it if it faces correctly.
     * Placers and extractors must face back at this block: func_176734_d of their FACING must
     * equal the output facing. Extenders, corners and splits must have a FACING equal to the
     * output facing, so for nodeID 1 with OUTPUT_FACING_B down, an extender links only if its
     * FACING is down.
     */
    private void checkForChildConnection(World worldIn, BlockState state, BlockPos pos, int nodeID) {

        BlockPos frontBlock;

        if(nodeID == 0) {
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(
                    worldIn,
                    state.func_177229_b(BlockProperties.OUTPUT_FACING_A),
                    pos
            );
        } else {
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(
                    worldIn,
                    state.func_177229_b(BlockProperties.OUTPUT_FACING_B),
                    pos
            );
        }


        // If no block is found along the output, the output is left unlinked and its active flag
        // is not touched.
        if (frontBlock != null) {
            TileEntity te = worldIn.func_175625_s(frontBlock);

            // Requires a tile_entity_split at pos. During rotation this is the node whose links
            // were just cleared.
            tile_entity_split this_node = (tile_entity_split)worldIn.func_175625_s(pos);

            // This is a separate if from the chain that starts at the extractor test, the same
            // split as in removeChildConnection.
            if (te instanceof tile_entity_placer) {

                boolean isValidDirection;
                if(nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {

                    tile_entity_placer child_node = ((tile_entity_placer) worldIn.func_175625_s(frontBlock));
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    // A placer is added to the extended children by its own position, which is the
                    // entry removeChildConnection removes with Arrays.asList(childPos).
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                    if(nodeID == 0) {
                        // Placers and extractors get rays from placeExtractorPlacerRayBlocks,
                        // which also takes both tile entities. The other child types use
                        // placeRayBlocks.
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }

                    // The child's output is activated through child_a or child_b, which are read
                    // after setDirectChild has run for this index.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if(nodeID == 0) {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    } else {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                    }
                }
            }

            // Extractors link exactly as placers do: same direction test, same single-position
            // entry, and the child's output set active.
            if (te instanceof tile_entity_extractor) {

                boolean isValidDirection;
                if(nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {

                    tile_entity_extractor child_node = ((tile_entity_extractor) worldIn.func_175625_s(frontBlock));
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    if(nodeID == 0) {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if(nodeID == 0) {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    } else {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                    }
                }
            } else if (te instanceof tile_entity_extender_node) {

                boolean isValidDirection;
                if(nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {

                    tile_entity_extender_node child_node = ((tile_entity_extender_node) worldIn.func_175625_s(frontBlock));
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if(nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }

                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }

            } else if (te instanceof tile_entity_corner) {

                boolean isValidDirection;
                if(nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {

                    tile_entity_corner child_node = ((tile_entity_corner) worldIn.func_175625_s(frontBlock));
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if(nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }


                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            } else if (te instanceof tile_entity_split) {

                boolean isValidDirection;
                if(nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {

                    tile_entity_split child_node = ((tile_entity_split) worldIn.func_175625_s(frontBlock));
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if(nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }


                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                }
            }

        }
    }

    /**
     * Returns the same BlockProperties.VOXEL_SHAPE for every state, so rotating the outputs leaves
     * the shape unchanged.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return BlockProperties.VOXEL_SHAPE;
    }

    /**
     * Creates the tile_entity_split that every cast at pos in this class expects, through the
     * TILE_ENTITY_SPLIT entry in TileEntityInit.
     */
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_SPLIT.get().func_200968_a();
    }
}
