/*
 * A transport block that heads a chain of nodes. When placed, it looks for the next block in front
 * along its FACING. If that block holds an extender, corner or split tile entity facing the same
 * way, the two are linked as parent and child, the controller takes on the child's descendants,
 * the gap is filled with ray blocks and the node is set active. When broken, it unlinks that child
 * and clears the rays using the child position stored in its controller tile entity, so removal
 * depends on the link recorded at placement.
 */
package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_controller;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;
import com.rallevia.qdc.common.item_transport_blocks.classes.NextFrontBlockFinder;
import com.rallevia.qdc.common.item_transport_blocks.classes.NodeFunctions;
import com.rallevia.qdc.common.item_transport_blocks.classes.WorldBlockPlaceFunctions;
import com.rallevia.qdc.core.init.TileEntityInit;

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

public class block_item_controller extends BaseTransportBlock
{
    public block_item_controller(AbstractBlock.Properties properties)
    {
        super(properties.func_208770_d());
    }

    /**
     * Reports a redstone connection on every side, whatever the state.
     */
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side)
    {
        return true;
    }

    /**
     * Returning true makes Forge ask createTileEntity for the controller tile entity that holds
     * the link state.
     */
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    // On removal, detach the linked child node and clear the ray blocks between them.
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player)
    {
        // Unlinking runs only when field_72995_K is false, so the world edits and tile entity
        // writes happen on that side alone.
        if (!worldIn.field_72995_K)
        {
            // The cast assumes the tile entity at pos is the controller made by createTileEntity;
            // any other type would throw here.
            tile_entity_controller this_node = (tile_entity_controller) worldIn.func_175625_s(pos);
            if (this_node.hasChild)
            {
                // If the stored child is none of the three node types, no parent link is cleared,
                // but the ray blocks below are still removed.
                TileEntity te = worldIn.func_175625_s(this_node.child);
                if (te instanceof tile_entity_extender_node)
                {
                    tile_entity_extender_node child_node = (tile_entity_extender_node) te;
                    child_node.clearDirectParent();
                }
                else if (te instanceof tile_entity_corner)
                {
                    tile_entity_corner child_node = (tile_entity_corner) te;
                    child_node.clearDirectParent();
                }
                else if (te instanceof tile_entity_split)
                {
                    tile_entity_split child_node = (tile_entity_split) te;
                    child_node.clearDirectParent();
                }
                // Rays are cleared between pos and the child along the controller's own FACING,
                // the same span that placement filled.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.child, state.func_177229_b(BlockProperties.FACING));
            }
        }
        super.func_176208_a(worldIn, pos, state, player);
    }

    // On placement, link to the next node in front if it faces the same way.
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity player, ItemStack item)
    {
        if (!worldIn.field_72995_K)
        {
            // A null result means no node was found ahead, so the controller stays unlinked.
            BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.FACING), pos);
            if (frontBlock != null)
            {
                tile_entity_controller this_node = (tile_entity_controller) worldIn.func_175625_s(pos);
                // This runs whenever some block is found ahead, even if the facing check below
                // then rejects the link.
                this_node.updateNodeWorldContainer();
                TileEntity te = worldIn.func_175625_s(frontBlock);
                if (te instanceof tile_entity_extender_node)
                {
                    // Both blocks must face the same way; for example, a controller facing north
                    // with an extender ahead facing east gets no link and no rays.
                    if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING))
                    {
                        tile_entity_extender_node child_node = (tile_entity_extender_node) worldIn.func_175625_s(frontBlock);
                        // The order is: the child records its parent, then the controller records
                        // its child, then it copies the child's descendants, draws the rays and
                        // activates.
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        // Copying the child's own child list lets the controller know the nodes
                        // beyond its direct child.
                        this_node.addExtendedChildren(child_node.getChildNodes());
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING));
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
                else if (te instanceof tile_entity_corner)
                {
                    // The corner case follows the same facing rule and linking order as the
                    // extender case.
                    if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING))
                    {
                        tile_entity_corner child_node = (tile_entity_corner) worldIn.func_175625_s(frontBlock);
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        this_node.addExtendedChildren(child_node.getChildNodes());
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING));
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
                else if (te instanceof tile_entity_split)
                {
                    // The split case repeats the same steps, so changes to linking must be made in
                    // all three branches.
                    if (worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING) == state.func_177229_b(BlockProperties.FACING))
                    {
                        tile_entity_split child_node = (tile_entity_split) worldIn.func_175625_s(frontBlock);
                        child_node.setDirectParent(pos);
                        this_node.setDirectChild(frontBlock);
                        this_node.addExtendedChildren(child_node.getChildNodes());
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.FACING));
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    }
                }
            }
        }
        super.func_180633_a(worldIn, pos, state, player, item);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray)
    {
        // This runs on both sides with no side check, and the cast assumes the controller tile
        // entity is present.
        tile_entity_controller tec = (tile_entity_controller) worldIn.func_175625_s(pos);
        tec.displayData();
        // The interaction result comes from the superclass; displaying the data does not change
        // it.
        return super.func_225533_a_(state, worldIn, pos, player, hand, ray);
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        // Every state uses the one shared shape from BlockProperties, whatever its facing.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        // Builds a new controller tile entity from the type registered in TileEntityInit.
        return TileEntityInit.TILE_ENTITY_CONTROLLER.get().func_200968_a();
    }
}
