/*
 * Manages a transport node with one input side, given by FACING, and two output sides,
 * OUTPUT_FACING_A and OUTPUT_FACING_B, and links it into a tree of nodes stored in
 * tile_entity_split and the tile entities of its neighbours. When the block is placed, it first
 * searches along each output for a child and only then looks behind itself for a parent, so the
 * child lists it has gathered can be passed up to that parent. An empty main-hand interaction
 * rotates both outputs: the old child links and rays are torn down while the old facings are still
 * in the state, the new state is written, and the search runs again. On removal both children are
 * unlinked before the parent. Output slot 0 always means A and any other slot value means B, and
 * the IS_ACTIVE_A and IS_ACTIVE_B properties are kept in step through NodeFunctions whenever a
 * link is made or broken.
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
 * Every method below that reads the tile entity at its own position casts it to tile_entity_split,
 * which relies on createTileEntity at the end of the class supplying that type.
 */
public class block_item_corner_split extends BaseSplitCornerTransportBlock {

    public block_item_corner_split(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * Rotates both outputs when the block is used. The hand check and the rotation run only when
     * worldIn.field_72995_K is false, and CONSUME is returned on every path.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player,
                                           Hand handIn, BlockRayTraceResult hit) {
        if (!worldIn.field_72995_K) {
            // Rotation needs the main hand and a held stack for which func_190926_b returns true;
            // any other use leaves the block unchanged but is still consumed.
            if (handIn == Hand.MAIN_HAND && player.func_184586_b(handIn).func_190926_b()) {
                Direction blockFacing = state.func_177229_b(BlockProperties.FACING);
                Direction outputFacing = state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                // B is derived from the new A, not from the old B, so after each rotation B sits
                // exactly one getNextRotationDirection step past A. For example, if the step from
                // the old A gives X, then B becomes the step after X, whatever B was before.
                Direction newDirection_a = NodeFunctions.getNextRotationDirection(blockFacing, outputFacing);
                Direction newDirection_b = NodeFunctions.getNextRotationDirection(blockFacing, newDirection_a);
                // Debug message listing the input facing followed by the two new output facings.
                GlobalFuncs.msg(blockFacing.toString() + " " + newDirection_a.toString() + " " + newDirection_b.toString());
                // Links are removed while the world still holds the old state, because
                // removeChildConnection takes the output facings from the state passed in to find
                // the ray blocks it must delete. After the state write below, those old directions
                // would be gone and the old rays would stay in place.
                removeChildConnection(worldIn, pos, state, 0);
                removeChildConnection(worldIn, pos, state, 1);
                // Both activity flags are written as false together with the new facings. The
                // checkForChildConnection calls below set a flag back to true only for an output
                // that finds a correctly oriented child.
                worldIn.func_175656_a(pos, state.func_206870_a(BlockProperties.OUTPUT_FACING_A, newDirection_a)
                        .func_206870_a(BlockProperties.OUTPUT_FACING_B, newDirection_b)
                        .func_206870_a(BlockProperties.IS_ACTIVE_A, false)
                        .func_206870_a(BlockProperties.IS_ACTIVE_B, false));
                // The state is read back from the world because the state parameter still carries
                // the old output facings and activity flags.
                checkForChildConnection(worldIn, worldIn.func_180495_p(pos), pos, 0);
                checkForChildConnection(worldIn, worldIn.func_180495_p(pos), pos, 1);
            }
        }

        return ActionResultType.CONSUME;
    }

    /**
     * Handles a player breaking the block. When field_72995_K is false, it detaches both output
     * children and then the parent. The superclass call at the end runs in every case.
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!worldIn.field_72995_K) {
            tile_entity_split this_node = (tile_entity_split) worldIn.func_175625_s(pos);
            // Each output slot is unlinked using the facings in the state being broken, which are
            // the facings its rays were drawn with.
            removeChildConnection(worldIn, pos, state, 0);
            removeChildConnection(worldIn, pos, state, 1);
            // A parent of any type other than controller, extender, corner or split only gets its
            // ray blocks removed here.
            if (this_node.hasParent) {
                // Controller, extender and corner parents follow one pattern. The parent drops
                // this node's gathered child list, clears its single direct child and is marked
                // inactive. The controller uses removeExtendedChildren, while extender and corner
                // use the WithSender variant.
                TileEntity te = worldIn.func_175625_s(this_node.parent);
                if (te instanceof tile_entity_controller) {
                    tile_entity_controller parent_node = (tile_entity_controller) te;
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_extender_node) {
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_corner) {
                    tile_entity_corner parent_node = (tile_entity_corner) te;
                    if (this_node.hasChildNodes()) {
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    }
                    parent_node.clearDirectChild();
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_split) {
                    // A split parent has two output slots, so the slot pointing at this block has
                    // to be worked out from the parent's facings.
                    handleSplitParentRemoveConnection(worldIn, this_node, state, te);
                }

                // The ray between this block and its parent lies in the direction opposite FACING,
                // the same direction placement used when it drew that ray.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent,
                        state.func_177229_b(BlockProperties.FACING).func_176734_d());
            }
        }
        super.func_176208_a(worldIn, pos, state, player);
    }


    /**
     * Clears whichever output slot of a split parent points at this block. A slot matches when the
     * parent's output facing equals this block's FACING. The two tests are independent, so if both
     * parent outputs equal FACING, both slots are cleared and both of the parent's activity flags
     * are set false.
     */
    private void handleSplitParentRemoveConnection(World worldIn, tile_entity_split this_node, BlockState state, TileEntity te) {
        tile_entity_split parent_node = (tile_entity_split) te;

        // The gathered child list is removed from the parent before either slot test, so this
        // happens even when neither slot matches.
        if (this_node.hasChildNodes()) {
            parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
        }
        if (state.func_177229_b(BlockProperties.FACING)
                == worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_A)) {
            parent_node.clearDirectChild(0);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
        }
        if (state.func_177229_b(BlockProperties.FACING)
                == worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_B)) {
            parent_node.clearDirectChild(1);
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
        }

    }

    /**
     * Unlinks the child on one output slot: slot 0 reads hasChild_a and child_a, and any other
     * value reads hasChild_b and child_b. Nothing happens when the tile entity at pos is not a
     * tile_entity_split or the slot has no child.
     */
    private void removeChildConnection(World worldIn, BlockPos pos, BlockState state, int nodeID) {
        if (worldIn.func_175625_s(pos) instanceof tile_entity_split) {
            tile_entity_split this_node = (tile_entity_split) worldIn.func_175625_s(pos);
            boolean hasChild;
            BlockPos childPos;
            if (nodeID == 0) {
                hasChild = this_node.hasChild_a;
                childPos = this_node.child_a;
            } else {
                hasChild = this_node.hasChild_b;
                childPos = this_node.child_b;

            }

            if (hasChild) {
                // Debug messages name each branch taken.
                GlobalFuncs.msg("has child");
                if (nodeID == 0) {
                    // The ray is removed along the output facing taken from the state argument.
                    // Callers must therefore pass the state that was current when the ray was
                    // drawn.
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                } else {
                    WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, childPos, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                }

                TileEntity te = worldIn.func_175625_s(childPos);
                // Placer and extractor children were added to the extended list as themselves, so
                // they are removed as a single-element list and are also set inactive. Extender,
                // corner and split children instead give up their own gathered child lists, and
                // their activity flag is not changed here.
                if (te instanceof tile_entity_placer) {
                    GlobalFuncs.msg("> placer");
                    tile_entity_placer child_node = (tile_entity_placer) te;
                    // Steps for each child type: clear the child's parent link, drop its entries
                    // from this node's extended children, update the activity flags, and finally
                    // clear this node's slot.
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                }
                if (te instanceof tile_entity_extractor) {
                    GlobalFuncs.msg("> extractor");
                    tile_entity_extractor child_node = (tile_entity_extractor) te;
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(childPos));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, childPos);
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);

                } else if (te instanceof tile_entity_extender_node) {
                    GlobalFuncs.msg("> extender");
                    tile_entity_extender_node child_node = (tile_entity_extender_node) te;
                    child_node.clearDirectParent();
                    // Entries the extender brought in through its own child list are withdrawn
                    // from this node.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                } else if (te instanceof tile_entity_corner) {
                    GlobalFuncs.msg("> corner");
                    tile_entity_corner child_node = (tile_entity_corner) te;
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);

                } else if (te instanceof tile_entity_split) {
                    GlobalFuncs.msg("> corner split");
                    tile_entity_split child_node = (tile_entity_split) te;
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, false);
                    this_node.clearDirectChild(nodeID);
                }
            }
        }

    }


    /**
     * Runs after the block is placed. The linking is skipped when func_201670_d returns true, and
     * the superclass call runs in every case.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity player
            , ItemStack item) {
        if (!worldIn.func_201670_d()) {
            // Outputs are searched before the parent so that this node's child list is already
            // filled when it is handed up to the parent below.
            checkForChildConnection(worldIn, state, pos, 0); // for direction A
            checkForChildConnection(worldIn, state, pos, 1); // for direction B
            // The parent search starts at pos and looks in the direction opposite FACING, that is,
            // behind the input side.
            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn,
                    state.func_177229_b(BlockProperties.FACING).func_176734_d(), pos);
            if (backBlock != null) {  //found a transport block/controller
                // This is cast only once a back block has been found; the child searches above
                // fetch it on their own.
                tile_entity_split this_node = (tile_entity_split) worldIn.func_175625_s(pos);
                TileEntity te = worldIn.func_175625_s(backBlock);
                if (te instanceof tile_entity_controller) {
                    // A controller counts as the parent only when it faces the same way as this
                    // block, so the flow continues in a straight line. For example, both facing
                    // NORTH will link, but a controller facing EAST behind a NORTH-facing split
                    // will not.
                    if (worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)) {
                        tile_entity_controller parent_node = (tile_entity_controller) worldIn.func_175625_s(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        if (this_node.hasChildNodes()) {
                            // The controller takes the gathered children through
                            // addExtendedChildren; extender, corner and split parents use
                            // addExtendedChildrenWithSender.
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock,
                                state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        // this_node.parent was set to backBlock just above, so this call marks
                        // that parent active.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_extender_node) {
                    // An extender parent follows the same same-facing rule as a controller.
                    if (worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING)) {
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn
                                .func_175625_s(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock,
                                state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_corner) {

                    // Debug message for the corner parent case.
                    GlobalFuncs.msg("is corner");
                    // only a direct connection to the corner's output

                    if (worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING)) {
                        // A corner parent qualifies only when its OUTPUT_FACING_A equals this
                        // block's FACING; the corner's own FACING is not checked.
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.func_175625_s(backBlock);

                        //add info like with extender no need for fancy stuff
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        if (this_node.hasChildNodes()) {
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }

                        //send a ray to show that we have a connection
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock,
                                state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        // Only the parent is marked active here; this node's activity flags depend
                        // on its own children.
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    }
                } else if (te instanceof tile_entity_split) {
                    GlobalFuncs.msg("is corner split");

                    // Both output slots of a split parent are tested, so a parent whose two
                    // outputs both equal this FACING links this block into both slots.
                    checkForParentCornerSplitConnection(worldIn, this_node, state, pos, backBlock, 0);
                    checkForParentCornerSplitConnection(worldIn, this_node, state, pos, backBlock, 1);


                }

            }

        }
        super.func_180633_a(worldIn, pos, state, player, item);
    }

    /**
     * Links this block under one output slot of a split parent at backBlock. Slot 0 compares the
     * parent's OUTPUT_FACING_A with this block's FACING, and any other slot compares
     * OUTPUT_FACING_B. For example, with parent A EAST, parent B SOUTH and this block's FACING
     * EAST, slot 0 links and slot 1 does nothing.
     */
    private void checkForParentCornerSplitConnection(World worldIn, tile_entity_split this_node, BlockState state, BlockPos pos, BlockPos backBlock, int nodeID) {
        boolean isValidDirection;
        if (nodeID == 0) {
            isValidDirection = worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A) == state.func_177229_b(BlockProperties.FACING);

        } else {
            isValidDirection = worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_B) == state.func_177229_b(BlockProperties.FACING);
        }
        if (isValidDirection) {
            tile_entity_split parent_node = (tile_entity_split) worldIn.func_175625_s(backBlock);
            // The parent records this block in the tested slot only, and that slot's activity flag
            // on the parent is set true.
            parent_node.setDirectChild(pos, nodeID);
            this_node.setDirectParent(backBlock);
            if (this_node.hasChildNodes()) {
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
            }
            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock,
                    state.func_177229_b(BlockProperties.FACING).func_176734_d());
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, backBlock, nodeID, true);
        }

    }

    /**
     * Searches along one output and links the node found there if it is oriented correctly. Slot 0
     * uses OUTPUT_FACING_A and any other value uses OUTPUT_FACING_B. Nothing changes when no block
     * is found or the orientation does not match.
     */
    private void checkForChildConnection(World worldIn, BlockState state, BlockPos pos, int nodeID) {
        BlockPos frontBlock;
        if (nodeID == 0) {
            // Direction A
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.OUTPUT_FACING_A), pos);
        } else {
            frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.OUTPUT_FACING_B), pos);
        }
        if (frontBlock != null) {  //found a transport block/controller
            TileEntity te = worldIn.func_175625_s(frontBlock);
            tile_entity_split this_node = (tile_entity_split) worldIn.func_175625_s(pos);
            // A placer or extractor must face back at this block: its FACING, reversed with
            // func_176734_d, must equal the output direction. For example, output A EAST needs a
            // child facing WEST.
            if (te instanceof tile_entity_placer) {
                boolean isValidDirection; //add two options for direction A or B
                if (nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d()
                            == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d()
                            == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_placer child_node = (tile_entity_placer) worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    // The placer itself becomes the extended entry, which is why
                    // removeChildConnection later removes it as a single-element list.
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    if (nodeID == 0) {
                        // Placer and extractor rays go through placeExtractorPlacerRayBlocks,
                        // which also receives both tile entities; the other child types use
                        // placeRayBlocks.
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node,
                                pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node,
                                pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }
                    // Both ends are activated: this node's output slot here, and the child below
                    // through the slot field that setDirectChild just filled.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if (nodeID == 0) {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    } else {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);

                    }

                }
            }
            // An extractor is linked under the same back-facing rule and the same steps as a
            // placer.
            if (te instanceof tile_entity_extractor) {
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d()
                            == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d()
                            == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_extractor child_node = (tile_entity_extractor) worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    if (nodeID == 0) {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node,
                                pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node,
                                pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);
                    if (nodeID == 0) {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_a);
                    } else {
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child_b);
                    }

                }
            } else if (te instanceof tile_entity_extender_node) {


                // An extender child must face the same way as the output, continuing the line. For
                // example, output A EAST needs the extender's FACING to be EAST.
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {
                    tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn
                            .func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);


                    // For an extender, its own gathered child list is merged in rather than the
                    // extender itself.
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());

                    if (nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }
                    // Only this node's output slot is marked active; the child's activity flag is
                    // not changed here.
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);

                }
            } else if (te instanceof tile_entity_corner) {
                // A corner child uses the same same-facing rule as an extender and merges its own
                // child list in the same way.
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {

                    tile_entity_corner child_node = (tile_entity_corner) worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    if (nodeID == 0) {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    } else {
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_B));
                    }
                    NodeFunctions.setDoubleOutputNodeActivity(worldIn, pos, nodeID, true);

                }

            } else if (te instanceof tile_entity_split) {
                // A split child is linked under the same rule: its FACING must equal the output
                // direction being searched.
                boolean isValidDirection;
                if (nodeID == 0) {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
                } else {
                    isValidDirection = worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.OUTPUT_FACING_B);
                }
                if (isValidDirection) {

                    tile_entity_split child_node = (tile_entity_split) worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock, nodeID);
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    if (nodeID == 0) {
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
     * Returns one fixed shape, whatever the state, position or context.
     */
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return BlockProperties.VOXEL_SHAPE;
    }

    /**
     * Each block gets a new tile entity built from the registered TILE_ENTITY_SPLIT type, which is
     * what the tile_entity_split casts in this class depend on.
     */
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityInit.TILE_ENTITY_SPLIT.get().func_200968_a();
    }

}
