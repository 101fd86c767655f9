/*
 * Static helpers that item transport nodes use to change their own block state, pass child node
 * lists up to a parent, and choose or cycle the directions of their outputs. The activity setters
 * read the current state at a position and write back a copy with one activity flag changed. The
 * two send methods find the tile entity at the parent position and call the add or remove method
 * that matches its type. The direction helpers are pure lookups: each default output direction
 * they return lies in the sequence that the matching rotation helper steps through, so a freshly
 * placed node can be rotated straight away.
 */
package com.rallevia.qdc.common.item_transport_blocks.classes;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_controller;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class NodeFunctions {

    /**
     * Sets IS_ACTIVE_A to true on the block at pos and keeps every other property of the state it
     * read. The two null checks only log a message, so execution carries on into the calls below
     * either way.
     */
    public static void setSingleOutputNodeToActive(World world, BlockPos pos){
        if(world == null)
            GlobalFuncs.msg("world is null");

        BlockState state = world.func_180495_p(pos);

        if(state == null)
            GlobalFuncs.msg("state is null");

        // The new state is the current state with only IS_ACTIVE_A replaced, so FACING and any
        // other properties are kept.
        world.func_175656_a(pos, state.func_206870_a(BlockProperties.IS_ACTIVE_A, true));

    }

    /**
     * Sets IS_ACTIVE_A to false on the block at pos; FACING is written back with the value just
     * read, so the only property that changes is the activity flag.
     */
    public static void setSingleOutputNodeToInactive(World world, BlockPos pos){

        BlockState state = world.func_180495_p(pos);

        world.func_175656_a(pos, state.func_206870_a(BlockProperties.FACING,state.func_177229_b(BlockProperties.FACING))
                .func_206870_a(BlockProperties.IS_ACTIVE_A, false));
    }

    /**
     * Sets one of the two activity flags of a two-output node: nodeID 0 selects IS_ACTIVE_A and
     * nodeID 1 selects IS_ACTIVE_B. Any other nodeID matches neither branch, and the world is left
     * untouched.
     */
    public static void setDoubleOutputNodeActivity(World world, BlockPos pos, int nodeID, boolean activity){
        BlockState state = world.func_180495_p(pos);
        // Each branch copies FACING, OUTPUT_FACING_A, OUTPUT_FACING_B and the other flag from the
        // read state, so only the chosen flag can change.
        if(nodeID == 0)
            world.func_175656_a(pos, state.func_206870_a(BlockProperties.FACING,state.func_177229_b(BlockProperties.FACING))
                    .func_206870_a(BlockProperties.OUTPUT_FACING_A,state.func_177229_b(BlockProperties.OUTPUT_FACING_A))
                    .func_206870_a(BlockProperties.OUTPUT_FACING_B,state.func_177229_b(BlockProperties.OUTPUT_FACING_B))
                    .func_206870_a(BlockProperties.IS_ACTIVE_A, activity)
                    .func_206870_a(BlockProperties.IS_ACTIVE_B, state.func_177229_b(BlockProperties.IS_ACTIVE_B)));
        else if(nodeID == 1)
            world.func_175656_a(pos, state.func_206870_a(BlockProperties.FACING,state.func_177229_b(BlockProperties.FACING))
                    .func_206870_a(BlockProperties.OUTPUT_FACING_A,state.func_177229_b(BlockProperties.OUTPUT_FACING_A))
                    .func_206870_a(BlockProperties.OUTPUT_FACING_B,state.func_177229_b(BlockProperties.OUTPUT_FACING_B))
                    .func_206870_a(BlockProperties.IS_ACTIVE_A, state.func_177229_b(BlockProperties.IS_ACTIVE_A))
                    .func_206870_a(BlockProperties.IS_ACTIVE_B, activity));
    }

    /*
      Passes the given child node positions on to the tile entity at the parent position
    */
    public static void sendAddChildNodesToParent(long id, World world, BlockPos parent, List<BlockPos> childList) {
        // Nothing happens if the parent block has no tile entity or if that tile entity is not one
        // of the four node types checked below.
        if(world.func_180495_p(parent).hasTileEntity()){
            TileEntity te = world.func_175625_s(parent);
            // The controller is the only parent type that takes the list without the id; the
            // extender, corner and split receive the id along with the list.
            if(te instanceof tile_entity_controller){
                tile_entity_controller tee = ((tile_entity_controller)te);
                tee.addExtendedChildren(childList);
            }
            else if(te instanceof tile_entity_extender_node ){
                tile_entity_extender_node teen = ((tile_entity_extender_node)te);
                teen.addExtendedChildren(id, childList);
            }
            else if(te instanceof tile_entity_corner) {
                tile_entity_corner tec = ((tile_entity_corner)te);
                tec.addExtendedChildren(id, childList);
            }
            else if(te instanceof tile_entity_split) {
                tile_entity_split tes = ((tile_entity_split)te);
                tes.addExtendedChildren(id, childList);
            }
        }
    }

    public static void sendRemoveChildNodesToParent(long id, World world, BlockPos parent, List<BlockPos> childList) {
        // Mirrors sendAddChildNodesToParent with the same type checks and order, passing the list
        // to the remove method instead, so a parent that accepted an add gets the matching remove.
        if(world.func_180495_p(parent).hasTileEntity()){
            TileEntity te = world.func_175625_s(parent);
            if(te instanceof tile_entity_controller){
                tile_entity_controller tee = ((tile_entity_controller)te);
                tee.removeExtendedChildren(childList);
            }
            else if(te instanceof tile_entity_extender_node ){
                tile_entity_extender_node teen = ((tile_entity_extender_node)te);
                teen.removeExtendedChildren(id, childList);
            }
            else if(te instanceof tile_entity_corner) {
                tile_entity_corner tec = ((tile_entity_corner)te);
                tec.removeExtendedChildren(id, childList);
            }
            else if(te instanceof tile_entity_split) {
                tile_entity_split tes = ((tile_entity_split)te);
                tes.removeExtendedChildren(id, childList);
            }
        }
    }

    public static Direction getDefaultCornerOutputDirection(Direction nodeDirection){
        // Gives the starting output of a corner node for each facing; UP and a null argument both
        // fall through to the final else and get WEST. Each result is in the cycle that
        // getNextRotationDirection steps through for the same facing, for example NORTH gives
        // WEST, which that cycle maps to DOWN.
        if(nodeDirection == Direction.NORTH)
            return Direction.WEST;
        else if(nodeDirection == Direction.SOUTH)
            return Direction.EAST;
        else if(nodeDirection == Direction.WEST)
            return Direction.SOUTH;
        else if(nodeDirection == Direction.EAST)
            return Direction.NORTH;
        else if(nodeDirection == Direction.DOWN)
            return Direction.EAST;
        else
            return Direction.WEST;
    }

    public static Direction getDefaultSideOutputDirection(Direction nodeDirection){
        // Gives the starting output of a side node: NORTH and SOUTH map to WEST, and every other
        // facing, null included, maps to NORTH. These are the values getNextSideRotationDirection
        // toggles for the same facing.
        if(nodeDirection == Direction.NORTH)
            return Direction.WEST;
        else if(nodeDirection == Direction.SOUTH)
            return Direction.WEST;
        else if(nodeDirection == Direction.WEST)
            return Direction.NORTH;
        else if(nodeDirection == Direction.EAST)
            return Direction.NORTH;
        else if(nodeDirection == Direction.DOWN)
            return Direction.NORTH;
        else
            return Direction.NORTH;
    }

    /**
     * Steps a corner output one place through a four-direction cycle of the directions
     * perpendicular to the node facing. For example a SOUTH node goes WEST, UP, EAST, DOWN and
     * back to WEST. An output outside that cycle, such as one parallel to the facing, or an
     * unknown facing falls through to the final null.
     */
    public static Direction getNextRotationDirection(Direction nodeDirection, Direction outputDirection){
        if(nodeDirection == Direction.SOUTH){
            if(outputDirection == Direction.WEST)
                return Direction.UP;
            else if(outputDirection == Direction.UP)
                return Direction.EAST;
            else if(outputDirection == Direction.EAST)
                return Direction.DOWN;
            else if(outputDirection == Direction.DOWN)
                return Direction.WEST;
        }
        // This is a plain if rather than else if; a SOUTH node whose output matched nothing above
        // also reaches this chain, matches no facing in it and gets null.
        if(nodeDirection == Direction.NORTH){
            if(outputDirection == Direction.WEST)
                return Direction.DOWN;
            else if(outputDirection == Direction.UP)
                return Direction.WEST;
            else if(outputDirection == Direction.EAST)
                return Direction.UP;
            else if(outputDirection == Direction.DOWN)
                return Direction.EAST;
        }
        else if(nodeDirection == Direction.WEST){
            if(outputDirection == Direction.SOUTH)
                return Direction.DOWN;
            else if(outputDirection == Direction.UP)
                return Direction.SOUTH;
            else if(outputDirection == Direction.NORTH)
                return Direction.UP;
            else if(outputDirection == Direction.DOWN)
                return Direction.NORTH;
        }
        else if(nodeDirection == Direction.EAST){
            if(outputDirection == Direction.SOUTH)
                return Direction.UP;
            else if(outputDirection == Direction.UP)
                return Direction.NORTH;
            else if(outputDirection == Direction.NORTH)
                return Direction.DOWN;
            else if(outputDirection == Direction.DOWN)
                return Direction.SOUTH;
        }
        else if(nodeDirection == Direction.UP){
            if(outputDirection == Direction.WEST)
                return Direction.NORTH;
            else if(outputDirection == Direction.NORTH)
                return Direction.EAST;
            else if(outputDirection == Direction.EAST)
                return Direction.SOUTH;
            else if(outputDirection == Direction.SOUTH)
                return Direction.WEST;
        }
        else if(nodeDirection == Direction.DOWN){
            if(outputDirection == Direction.WEST)
                return Direction.SOUTH;
            else if(outputDirection == Direction.NORTH)
                return Direction.WEST;
            else if(outputDirection == Direction.EAST)
                return Direction.NORTH;
            else if(outputDirection == Direction.SOUTH)
                return Direction.EAST;
        }
        // Callers get null for any combination not listed above and must handle it.
        return null;

    }

    /**
     * Toggles a side output between two directions for each axis of the node: WEST and UP for
     * NORTH or SOUTH, NORTH and UP for WEST or EAST, and NORTH and WEST for UP or DOWN. Any other
     * output returns null.
     */
    public static Direction getNextSideRotationDirection(Direction nodeDirection, Direction outputDirection){
        if(nodeDirection == Direction.SOUTH || nodeDirection == Direction.NORTH){
            if(outputDirection == Direction.WEST)
                return Direction.UP;
            else if(outputDirection == Direction.UP)
                return Direction.WEST;
        }
        else if(nodeDirection == Direction.WEST || nodeDirection == Direction.EAST){
            if(outputDirection == Direction.NORTH)
                return Direction.UP;
            else if(outputDirection == Direction.UP)
                return Direction.NORTH;
        }
        else if(nodeDirection == Direction.UP || nodeDirection == Direction.DOWN) {
            if(outputDirection == Direction.NORTH)
                return Direction.WEST;
            else if(outputDirection == Direction.WEST)
                return Direction.NORTH;
        }

        return null;
    }
}
