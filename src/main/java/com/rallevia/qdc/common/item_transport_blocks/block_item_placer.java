/*
 * Links a placer block to the transport node in front of it, unlinks it when broken, and opens its
 * item-placer menu when used; all of this happens on the server only. On placement it looks ahead
 * along FACING and accepts an extender, corner or split node only if that node's output points
 * back at this block. It then records the parent/child links on both tile entities, places ray
 * blocks between them and marks both ends active. Breaking undoes this through the parent position
 * stored in this block's tile entity, then drops the placer's filter item. Both handlers cast the
 * tile entity at pos without a check, so it must already exist.
 */
package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.containers.container_item_placer;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockInventoryManager;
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
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class block_item_placer extends BaseTransportBlock {

    public block_item_placer(AbstractBlock.Properties properties) {
        super(properties.func_200942_a()); //call base class
    }

    /**
     * Determine if the block has a block entity
     * @param state block state
     * @return always returns true
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
       return true;
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The menu opens only on the server, because NetworkHooks needs a ServerPlayerEntity; both
        // sides still return CONSUME.
        if(!worldIn.func_201670_d()){
            TileEntity te = worldIn.func_175625_s(pos);
            // If the tile entity is missing or of another type, no menu opens, but the click is
            // still consumed.
            if(te instanceof tile_entity_placer){
                 // The anonymous provider supplies the translated screen title and builds a
                 // container bound to the tile entity captured from this position.
                 INamedContainerProvider containerProvider = new INamedContainerProvider() {
                     @Override
                     public ITextComponent func_145748_c_() {
                         return new TranslationTextComponent("screen.qdc_transpost.item_placer");
                     }

                     @Override
                     public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity playerEntity) {
                         return new container_item_placer(id, playerInventory,(tile_entity_placer)te);
                     }
                 };
                // Passing pos lets the client-side container locate the same tile entity when the
                // screen opens.
                NetworkHooks.openGui((ServerPlayerEntity)player, containerProvider, pos);
            }

        }
        return ActionResultType.CONSUME;
    }

    /**
     * Perform actions when block is broken by a player, Used to disconnect it from its parent node and drop its filter item
     * @param worldIn world
     * @param pos pos of broken block
     * @param state state of block
     * @param player player que broke block
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!worldIn.func_201670_d()) {
            // The unchecked cast assumes this position still holds a placer tile entity while the
            // break is being handled, before super removes it.
            tile_entity_placer this_node = (tile_entity_placer) worldIn.func_175625_s(pos);
            // Only a linked placer needs parent-side cleanup; an unlinked one goes straight to
            // dropping its filter.
            if (this_node.hasParent) {
                GlobalFuncs.msg("has parent");
                // If the block at the stored parent position is no longer a known node type, every
                // branch is skipped and only ray removal runs.
                TileEntity te = worldIn.func_175625_s(this_node.parent);
                if (te instanceof tile_entity_extender_node) {
                    GlobalFuncs.msg("is extender");
                    tile_entity_extender_node parent_node = (tile_entity_extender_node) te;
                    // Single-output parents, extender and corner, hold one direct child, so it is
                    // cleared without an output index.
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos)); //remove children
                    parent_node.clearDirectChild(); //clear direct child
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                } else if (te instanceof tile_entity_corner) {
                    tile_entity_corner parent_node = (tile_entity_corner) te;
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos)); //remove children
                    parent_node.clearDirectChild(); //clear direct child
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);

                } else if (te instanceof tile_entity_split) {
                    tile_entity_split parent_node = (tile_entity_split) te;
                    // This decides which split output held the placer: it is A when output A,
                    // reversed, equals the placer's facing. For example, a placer facing north
                    // matches an A output facing south. Any other case is treated as B, without
                    // checking OUTPUT_FACING_B.
                    if (worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_A).func_176734_d() ==
                            state.func_177229_b(BlockProperties.FACING)) { //if a
                        parent_node.clearDirectChild(0);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 0, false);
                    } else {
                        parent_node.clearDirectChild(1);
                        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, 1, false);
                    }
                    // The extended-children cleanup is the same for both outputs, so it runs once
                    // after the branch.
                    parent_node.removeExtendedChildrenWithSender(Arrays.asList(pos));
                }

                // The ray blocks between this block and the parent, along FACING, are removed
                // whatever type the parent turned out to be.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.func_177229_b(BlockProperties.FACING));

            }
            // The filter is read and dropped whether or not the placer was linked, while the tile
            // entity still exists.
            BlockInventoryManager bim = new BlockInventoryManager(worldIn);
            ItemStack stack = bim.getPlacerFilter(pos);
            NonNullList<ItemStack> list = NonNullList.func_191196_a();
            list.add(stack);
            // This spawns the filter stack as an item in the world at the broken block's position.
            InventoryHelper.func_219961_a(worldIn, pos, list);
        }
        // super is always called, on both sides, so normal break handling still happens.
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
            // A null result means nothing was found ahead, and the placer stays unlinked until
            // something links it later.
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.FACING), pos);
            if(frontBlock != null) {
                tile_entity_placer this_node = (tile_entity_placer) worldIn.func_175625_s(pos);

                TileEntity te = worldIn.func_175625_s(frontBlock);
                // An extender is accepted only when it faces back at the placer. For example, a
                // placer facing east links only to an extender facing west.
                if (te instanceof tile_entity_extender_node) {
                    if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d() ==
                            state.func_177229_b(BlockProperties.FACING)) {
                        tile_entity_extender_node parent_node = (tile_entity_extender_node) worldIn.func_175625_s(frontBlock);

                        // Links are recorded on both sides before the rays are placed, and
                        // placeExtractorPlacerRayBlocks receives both tile entities.
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)); //place ray blocks
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                } else if (te instanceof tile_entity_corner) {
                    // A corner is checked through OUTPUT_FACING_A, its single output, which must
                    // point back at the placer.
                    if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A).func_176734_d() ==
                            state.func_177229_b(BlockProperties.FACING)) {
                        tile_entity_corner parent_node = (tile_entity_corner) worldIn.func_175625_s(frontBlock);

                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(frontBlock);
                        parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));
                        WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)); //place ray blocks
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                } else if (te instanceof tile_entity_split) {

                    // Each call checks one output, 0 for A and 1 for B, and links only if that
                    // output faces this placer.
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 0);
                    checkForSplitParentConnection(worldIn, frontBlock, pos, state, this_node, 1);


                }
            }
        }

        super.func_180633_a(worldIn, pos, state, player, item);
    }

    /**
     * This links the placer to a split parent through output nodeID (0 = A, otherwise B) when that
     * output's reversed facing equals the placer's FACING. Otherwise it does nothing.
     */
    private void checkForSplitParentConnection(World worldIn, BlockPos frontBlock, BlockPos pos, BlockState state, tile_entity_placer this_node, int nodeID) {
        boolean isValidNode = false;
        if (nodeID == 0) { //A Node
            if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A).func_176734_d() ==
                    state.func_177229_b(BlockProperties.FACING)) { //if node A is connected to placer
                isValidNode = true;
            }
        } else { //B Node
            if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.OUTPUT_FACING_B).func_176734_d() ==
                    state.func_177229_b(BlockProperties.FACING)) { //if node B is connected to placer
                isValidNode = true;
            }
        }
        if (isValidNode) {
            tile_entity_split parent_node = (tile_entity_split) worldIn.func_175625_s(frontBlock);

            // The split stores the child per output index, so the same nodeID is used again when
            // marking activity below.
            parent_node.setDirectChild(pos, nodeID);
            this_node.setDirectParent(frontBlock);
            parent_node.addExtendedChildrenWithSender(Arrays.asList(pos));
            WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, parent_node, pos, frontBlock, state.func_177229_b(BlockProperties.FACING)); //place ray blocks
            NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
            // The placer itself is activated as a single-output node, while the split is activated
            // only on the output it linked through.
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
        // The shape does not depend on state or position, so every placer has the same outline.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public TileEntity createTileEntity(BlockState blockState, IBlockReader iBlockReader) {
        // A new placer tile entity is created from the registered type each time the block needs
        // one.
        return TileEntityInit.TILE_ENTITY_PLACER.get().func_200968_a();
    }
}
