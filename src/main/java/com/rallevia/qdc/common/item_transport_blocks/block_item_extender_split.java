/*
 * Manages a split node with two outputs, A and B, in a block network. When placed, it links each
 * output to a child found in front of that output and links itself to a parent found behind it.
 * When used with an empty main hand, it rotates output A and relinks it. In func_176208_a, it
 * unlinks both children and its parent. Each link is recorded on both tile entities (direct
 * parent, direct child per slot, extended child lists), drawn in the world as ray blocks, and
 * shown in activity state through NodeFunctions. In this class's own branching, slot 0 maps to
 * OUTPUT_FACING_A and child_a, and any other slot number maps to OUTPUT_FACING_B and child_b.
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
 * Block class for the split node. The overrides that change the world do their linking work only
 * when func_201670_d is false. They expect the tile entity at the block's own position to be a
 * tile_entity_split, which createTileEntity supplies.
 */
public class block_item_extender_split extends BaseSplitExtenderTransportBlock {

    public block_item_extender_split(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        // Acts only when func_201670_d is false, the interaction uses the main hand, and the held
        // stack reports func_190926_b. In any other case nothing changes and the method still
        // returns FAIL.
        if(!worldIn.func_201670_d() && hand == Hand.MAIN_HAND && player.func_184586_b(hand).func_190926_b())
        {
            Direction blockFacing = state.func_177229_b(BlockProperties.FACING);
            Direction outputFacing = state.func_177229_b(BlockProperties.OUTPUT_FACING_A);

            // Only output A rotates. The next direction comes from
            // NodeFunctions.getNextRotationDirection given the block's FACING and the current
            // OUTPUT_FACING_A, so output B and the parent link are left as they are.
            Direction newDirection_a = NodeFunctions.getNextRotationDirection(blockFacing, outputFacing);

            //remove current child connection
            removeChildConnection(worldIn, pos, state, 0);

            // The old child on slot 0 was unlinked just above using the state from before the
            // rotation, so its ray blocks were removed along the old OUTPUT_FACING_A. The new
            // state then stores the rotated direction and resets IS_ACTIVE_A to false, so output A
            // reads inactive until a new child is linked.
            worldIn.func_175656_a(pos, state.func_206870_a(BlockProperties.OUTPUT_FACING_A, newDirection_a).func_206870_a(BlockProperties.IS_ACTIVE_A, false));

            // The state is read again with func_180495_p instead of reusing state. Otherwise the
            // child search for slot 0 would follow the old OUTPUT_FACING_A rather than the rotated
            // one just written.
            checkForChildConnection(worldIn, worldIn.func_180495_p(pos), pos, 0);
        }
        // FAIL is returned on every path, including after a completed rotation.
        return ActionResultType.FAIL;
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {

        // Teardown runs only when func_201670_d is false. The super call at the end runs in either
        // case.
        if(!worldIn.func_201670_d())
        {

            // The cast needs a tile_entity_split at pos. If the lookup returns null, the cast
            // passes but reading hasParent throws a NullPointerException; a tile entity of another
            // type throws a ClassCastException here.
            tile_entity_split this_node = (tile_entity_split)worldIn.func_175625_s(pos);
            // Both output slots are unlinked from their children first, slot 0 and then slot 1.
            // For a slot without a child the call changes nothing.
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);
            // With no parent, only the child cleanup above happens. With a parent, the ray blocks
            // toward it are removed after the type dispatch, whatever the parent type is, even if
            // none of the branches matched.
            if(this_node.hasParent)
            {
                TileEntity te = worldIn.func_175625_s(this_node.parent);
                // The parent is handled by its tile entity type. A controller receives this node's
                // child list through removeExtendedChildren, while extender, corner and split
                // parents receive it through removeExtendedChildrenWithSender.
                if(te instanceof tile_entity_controller)
                {
                    tile_entity_controller parent_node = (tile_entity_controller)te;
                    if(this_node.hasChildNodes())
                    {
                        // The child list is passed only when hasChildNodes is true. The direct
                        // child link below is cleared in both cases.
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    }
                    // The controller's direct child link is cleared, and the controller is then
                    // set inactive through setSingleOutputNodeToInactive at its own position.
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if(te instanceof tile_entity_extender_node)
                {
                    // Extender parent: same steps as the controller, except that the child list
                    // goes through the WithSender removal.
                    tile_entity_extender_node parent_node = (tile_entity_extender_node)te;
                    //need to tell parent to remove connection

                    if(this_node.hasChildNodes())
                    {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    //un-power back block parent
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if(te instanceof tile_entity_corner)
                {
                    // Corner parent: handled exactly like the extender parent.
                    tile_entity_corner parent_node = (tile_entity_corner)te;
                    //need to tell parent to remove connection

                    if(this_node.hasChildNodes())
                    {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    //un-power back block parent
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if(te instanceof tile_entity_split)
                {
                   // A split parent has two outputs, so the slot that points at this block must be
                   // found. That is delegated to handleSplitParentRemoveConnection.
                   handleSplitParentRemoveConnection(worldIn, this_node, state, te);
                }
                //wipe ray blocks
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.func_177229_b(BlockProperties.FACING).func_176734_d());


            }
        }
        // The superclass handler runs last, after every link has been cleared while this block's
        // tile entity could still be read.
        super.func_176208_a(worldIn, pos, state, player);
    }

    /**
     * Unlinks this block from a split parent. The parent slot is found by comparing this block's
     * FACING with the parent's current OUTPUT_FACING_A and OUTPUT_FACING_B. The two checks are
     * independent: if both outputs match, both slots are cleared and set inactive; if neither
     * matches, only the extended children are removed.
     */
    private void handleSplitParentRemoveConnection(World worldIn, tile_entity_split this_node, BlockState state, TileEntity parent)
    {
        // Only called after the caller's instanceof tile_entity_split check, so this cast holds.
        tile_entity_split parent_node = (tile_entity_split)parent;
        //need to tell parent to remove connection

        if(this_node.hasChildNodes())
        {
            parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
        }
        // Example: if this block's FACING is east and the parent's OUTPUT_FACING_A is east, slot 0
        // is cleared and output 0 is turned off. If OUTPUT_FACING_B is north, the second check
        // fails and slot 1 stays linked.
        if(state.func_177229_b(BlockProperties.FACING) == worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_A))
        {
            parent_node.clearDirectChild(0);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
        }
        if(state.func_177229_b(BlockProperties.FACING) == worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_B))
        {
            parent_node.clearDirectChild(1);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
        }
    }

    //This should be called whenever the block rotates or is broken
    private void removeChildConnection(World worldIn, BlockPos pos, BlockState state, int nodeID)
    {
        // Does nothing when pos holds no tile_entity_split. This also covers a null tile entity,
        // because instanceof is false for null.
        if(worldIn.func_175625_s(pos) instanceof tile_entity_split)
        {
            tile_entity_split this_node = (tile_entity_split)worldIn.func_175625_s(pos);
            boolean hasChild;
            BlockPos childPos;
            // A nodeID of 0 selects slot A. Any other value, not only 1, selects slot B, so 2
            // would also read hasChild_b and child_b.
            if(nodeID ==0)
            {
                hasChild = this_node.hasChild_a;
                childPos = this_node.child_a;
            }
            else
            {
                hasChild = this_node.hasChild_b;
                childPos = this_node.child_b;
            }

            // An empty slot needs no cleanup, so everything below is skipped.
            if(hasChild)
            {
                
                GlobalFuncs.msg("has child");
                if(nodeID == 0)
                {
                    // Ray blocks between this block and the child are removed along the output
                    // direction read from the state passed in. Callers must therefore pass a state
                    // whose output facing still matches the direction the rays were placed in, as
                    // the rotate handler does by calling this before writing the new facing.
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                }
                else
                {
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                }
                // The child's tile entity is read after its ray blocks are gone. Its type decides
                // what is dropped from this node's extended child list.
                TileEntity te = worldIn.func_175625_s(childPos);

                // Placer children were added in checkForChildConnection as their own position. So
                // exactly that position is removed here, the child is set inactive, this output is
                // set inactive, and the slot is cleared last.
                if(te instanceof tile_entity_placer)
                {
                    //tell child to remove direct parent
                    GlobalFuncs.msg("> placer");
                    tile_entity_placer child_node = (tile_entity_placer)te;
                    child_node.clearDirectParent();
                    //tell parent to remove extended children
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    //set powering existing child to inactive
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    //set powering existing child to false
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);

                }
                // This check starts a new if rather than an else-if after the placer check; the
                // extender, corner and split checks chain from it. Extractors are unlinked with
                // the same steps as placers.
                if(te instanceof tile_entity_extractor)
                {
                    GlobalFuncs.msg("> extractor");
                    //tell child to remove direct parent
                    tile_entity_extractor child_node = (tile_entity_extractor)te;
                    child_node.clearDirectParent();
                    //tell parent to remove extended children
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));

                    //set child to inactive
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    //set powering existing child to false
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                }
                else if(te instanceof tile_entity_extender_node)
                {
                    GlobalFuncs.msg("> extender");
                    //tell child to remove direct parent
                    tile_entity_extender_node child_node = (tile_entity_extender_node)te;
                    // Extender children added their own getChildNodes list when they were linked,
                    // so that list is what gets removed. Unlike the placer and extractor cases,
                    // the child is not set inactive here; only this block's output is.
                    child_node.clearDirectParent();
                    //remove the child's extended children from this node

                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());

                    //set powering existing child to false
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                }
                else if(te instanceof tile_entity_corner)
                {
                    GlobalFuncs.msg("> corner");
                    //tell child to remove direct parent
                    tile_entity_corner child_node = (tile_entity_corner) te;
                    // Corner children are unlinked with the same steps as extender children.
                    child_node.clearDirectParent();
                    //remove the child's extended children from this node

                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());

                    //set powering existing child to false
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                }
                else if(te instanceof tile_entity_split)
                {
                    GlobalFuncs.msg("> corner split");
                    //tell child to remove direct parent
                    tile_entity_split child_node = (tile_entity_split) te;
                    // Split children are unlinked with the same steps as extender children,
                    // removing the child's own extended child list from this node.
                    child_node.clearDirectParent();
                    //remove the child's extended children from this node

                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());

                    //set powering existing child to false
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                }
            }
        }
    }
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity player, ItemStack item) {

        // Linking on placement runs only when func_201670_d is false. Children on both outputs are
        // linked before the parent is searched. This way this node's child list is already filled
        // when it is passed up through getChildNodes below.
        if(!worldIn.func_201670_d())
        {
            //check if anything is in the front of outputs
            checkForChildConnection(worldIn, state, pos, 0);
            checkForChildConnection(worldIn, state, pos, 1);

            //check for parent connection
            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.FACING).func_176734_d(), pos);
            if(backBlock != null)
            {
                // Requires a tile_entity_split at pos, as in the other handlers.
                tile_entity_split this_node = (tile_entity_split)worldIn.func_175625_s(pos);
                TileEntity te = worldIn.func_175625_s(backBlock);
                // Controller and extender parents link only when their FACING equals this block's
                // FACING. A corner parent is compared on its OUTPUT_FACING_A, and a split parent
                // on each of its outputs.
                if(te instanceof tile_entity_controller)
                {
                    //check if face is aimed at block containing this TE
                    if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING))
                    {
                        // Reads the same tile entity as te again and casts it. The parent records
                        // this block as its child, and this node records the parent.
                        tile_entity_controller parent_node = (tile_entity_controller)worldIn.func_175625_s(backBlock);
                        //tell parent to get new child node
                        parent_node.setDirectChild(pos);
                        //set parent node
                        this_node.setDirectParent(backBlock);
                        //tell parent to get new extended children
                        if(this_node.hasChildNodes())
                        {
                            // The controller receives children through addExtendedChildren; the
                            // other parent types use addExtendedChildrenWithSender. In every
                            // branch, the parent is set active last through
                            // setSingleOutputNodeToActive.
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }
                        //place ray blocks
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        //set powered block to active

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);

                    }
                }
                else if(te instanceof tile_entity_extender_node)
                {
                    //check if face is aimed at block containing this TE
                    if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING))
                    {
                        // Extender parent: same sequence as the controller, except that children
                        // are added with the WithSender variant.
                        tile_entity_extender_node parent_node = (tile_entity_extender_node)worldIn.func_175625_s(backBlock);
                        //tell parent to get new child node
                        parent_node.setDirectChild(pos);
                        //set parent node
                        this_node.setDirectParent(backBlock);
                        //tell parent to get new extended children
                        if(this_node.hasChildNodes())
                        {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }
                        //place ray blocks
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        //set powered block to active

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);

                    }
                }
                else if(te instanceof tile_entity_corner)
                {
                    GlobalFuncs.msg("is corner");
                    //check if face is aimed at block containing this TE
                    if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING))
                    {
                        // Corner parent: same sequence as the extender, once its OUTPUT_FACING_A
                        // has matched.
                        tile_entity_corner parent_node = (tile_entity_corner)worldIn.func_175625_s(backBlock);
                        //tell parent to get new child node
                        parent_node.setDirectChild(pos);
                        //set parent node
                        this_node.setDirectParent(backBlock);
                        //tell parent to get new extended children
                        if(this_node.hasChildNodes())
                        {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }
                        //place ray blocks
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        //set powered block to active

                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);

                    }
                }
                else if(te instanceof tile_entity_split)
                {
                    GlobalFuncs.msg("is corner split");
                    // Both outputs of a split parent are tried. Each call links only when that
                    // output's facing equals this block's FACING, so a parent whose outputs differ
                    // links at most one slot.
                    checkForParentSplitConnection(worldIn, this_node, state, pos, backBlock, 0);
                    checkForParentSplitConnection(worldIn, this_node, state, pos, backBlock, 1);
                }
            }
        }
        // The superclass handler always runs, whether or not any links were made.
        super.func_180633_a(worldIn, pos, state, player, item);
    }

    /**
     * Links this block to one output of a split parent behind it. A nodeID of 0 compares the
     * parent's OUTPUT_FACING_A with this FACING, and any other value compares OUTPUT_FACING_B. On
     * a match, the parent records pos in that slot, this node records the parent, child nodes are
     * passed up, ray blocks are placed, and that parent output is set active. If both parent
     * outputs face the same way, both slots end up pointing at pos.
     */
    private void checkForParentSplitConnection(World worldIn, tile_entity_split this_node, BlockState state, BlockPos pos, BlockPos backBlock, int nodeID)
    {

        boolean isValidDirection;
        if(nodeID == 0)
        {
            isValidDirection = worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING);
        }
        else
        {

            isValidDirection = worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_B) == state.func_177229_b(BlockProperties.FACING);
        }
        //check if face is aimed at block containing this TE
        if(isValidDirection)
        {
            // The caller dispatched here only after its instanceof tile_entity_split check, so the
            // cast holds.
            tile_entity_split parent_node = (tile_entity_split)worldIn.func_175625_s(backBlock);
            //tell parent to get new child node
            parent_node.setDirectChild(pos, nodeID);
            //set parent node
            this_node.setDirectParent(backBlock);
            //tell parent to get new extended children
            if(this_node.hasChildNodes())
            {
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
            }
            //place ray blocks
            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
            //set powered block to active
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, backBlock, nodeID, true);
        }
    }




    /**
     * Searches along one output for a child and links it. The direction is OUTPUT_FACING_A for
     * nodeID 0 and OUTPUT_FACING_B otherwise, read from the state passed in. Nothing happens when
     * findNextBlockInFront returns null or when the found tile entity matches none of the checked
     * types.
     */
    private void checkForChildConnection(World worldIn, BlockState state, BlockPos pos, int nodeID)
    {
        BlockPos frontBlock;

        if(nodeID == 0)
        {
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.OUTPUT_FACING_A), pos);
        }
        else
        {
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.OUTPUT_FACING_B), pos);
        }


        if(frontBlock != null)
        {
            TileEntity te = worldIn.func_175625_s(frontBlock);
            // this_node is read only once a front block exists. The cast requires a
            // tile_entity_split at pos.
            tile_entity_split this_node = (tile_entity_split)worldIn.func_175625_s(pos);
            // Placers must have their FACING, passed through func_176734_d, equal to this output's
            // direction. Example: with nodeID 1 and OUTPUT_FACING_B east, a placer links only if
            // its FACING through func_176734_d is east.
            if(te instanceof tile_entity_placer)
            {
                boolean isValidDirection;
                if(nodeID == 0)
                {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                }
                else
                {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                //check if other face is aimed correctly
                if(isValidDirection)
                {
                    // The placer joins this node's extended child list as its own position. This
                    // matches the single position that removeChildConnection later removes.
                    tile_entity_placer child_node = (tile_entity_placer)worldIn.func_175625_s(frontBlock);
                    //set this node as the child's direct parent
                    child_node.setDirectParent(pos);
                    //set this direct child
                    this_node.setDirectChild(frontBlock, nodeID);
                    //add extended children

                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                    //place ray blocks
                    if(nodeID == 0)
                    {
                        // Placer and extractor links use placeExtractorPlacerRayBlocks, which also
                        // receives both tile entities, instead of plain placeRayBlocks.
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    }
                    else
                    {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }


                    //set this output to active
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    //child block is powered by this one
                    if(nodeID == 0)
                    {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    }
                    else
                    {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                    }
                }
            }if(te instanceof tile_entity_extractor)
        {
            // Reached even after the placer branch, because this check starts a new if. Extractors
            // use the same facing rule and the same linking steps as placers, including activating
            // the child through child_a or child_b.
            boolean isValidDirection;
            if(nodeID == 0)
            {
                isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);

            }
            else
            {

                isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
            }
            //check if other face is aimed correctly
            if(isValidDirection)
            {
                tile_entity_extractor child_node = (tile_entity_extractor)worldIn.func_175625_s(frontBlock);
                //set this node as the child's direct parent
                child_node.setDirectParent(pos);
                //set this direct child
                this_node.setDirectChild(frontBlock,nodeID);
                //add extended children

                this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));

                //place ray blocks
                if(nodeID == 0)
                {
                    WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));

                }
                else
                {
                    WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));

                }
                //set this output to active
                NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                //child block is powered by this one
                if(nodeID == 0)
                {
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                }
                else
                {
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                }
            }
        }
            else if(te instanceof tile_entity_extender_node)
            {
                // Extenders must have FACING equal to the output direction itself, with no
                // func_176734_d step. They bring their own getChildNodes list and use plain
                // placeRayBlocks, and only this block's output is set active; the child's activity
                // is not changed here.
                boolean isValidDirection;
                if(nodeID == 0)
                {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);

                }
                else
                {

                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                //check if other face is aimed correctly
                if(isValidDirection)
                {
                    tile_entity_extender_node child_node = (tile_entity_extender_node)worldIn.func_175625_s(frontBlock);
                    //set this node as the child's direct parent
                    child_node.setDirectParent(pos);
                    //set this direct child
                    this_node.setDirectChild(frontBlock, nodeID);
                    //add extended children

                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    //place ray blocks
                    if(nodeID == 0)
                    {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));

                    }
                    else
                    {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));

                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);


                }
            }

            else if(te instanceof tile_entity_corner)
            {
                // Corner children use the same facing rule and linking steps as extenders.
                boolean isValidDirection;
                if(nodeID == 0)
                {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);

                }
                else
                {

                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                //check if other face is aimed correctly
                if(isValidDirection)
                {
                    tile_entity_corner child_node = (tile_entity_corner)worldIn.func_175625_s(frontBlock);
                    //set this node as the child's direct parent
                    child_node.setDirectParent(pos);
                    //set this direct child
                    this_node.setDirectChild(frontBlock, nodeID);
                    //add extended children

                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    //place ray blocks
                    if(nodeID == 0)
                    {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));

                    }
                    else
                    {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));

                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);

                }
            }
            else if(te instanceof tile_entity_split)
            {
                // Split children use the same facing rule as extenders. Their whole extended child
                // list is added to this node under the given slot.
                boolean isValidDirection;
                if(nodeID == 0)
                {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);

                }
                else
                {

                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                //check if other face is aimed correctly
                if(isValidDirection)
                {
                    tile_entity_split child_node = (tile_entity_split)worldIn.func_175625_s(frontBlock);
                    //set this node as the child's direct parent
                    child_node.setDirectParent(pos);
                    //set this direct child
                    this_node.setDirectChild(frontBlock, nodeID);
                    //add extended children

                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    //place ray blocks
                    if(nodeID == 0)
                    {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));

                    }
                    else
                    {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));

                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);

                }
            }
        }
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Returns the same BlockProperties.VOXEL_SHAPE for every state, whatever the facings of
        // the outputs.
        return BlockProperties.VOXEL_SHAPE;
    }


    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Supplies the tile_entity_split that every other method here expects, and casts to, at
        // this block's position.
        return TileEntityInit.TILE_ENTITY_SPLIT.get().func_200968_a();
    }
}
