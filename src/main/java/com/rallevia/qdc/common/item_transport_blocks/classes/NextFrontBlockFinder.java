/*
 * Static helpers that walk from a starting position one block at a time along a Direction to find
 * a network block, a transport platform, or the block behind a given facing. Every public method
 * replaces the shared static locObj with a fresh BlockLocationObject at curPos and steps it. The
 * private checks take no position and read locObj.curPos, so they test whatever block the last
 * move reached and are only meaningful after a move. Each search returns the first qualifying
 * position or null.
 */
package com.rallevia.qdc.common.item_transport_blocks.classes;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_controller;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extractor;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;
import com.rallevia.qdc.core.init.BlockInit;

import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class NextFrontBlockFinder { // for finding next blocks relative to another block, with many options
    /**
     * Maximum steps findNextBlockInFront takes; with 20, a block 21 away is never reached.
     */
    public static final int searchDistance = 20;
    /**
     * Maximum steps for the transport platform search, counted after the one-block drop used for
     * horizontal directions.
     */
    public static final int transportPlatformsearchDistance = 15;
    /**
     * Overwritten by every public call; the helper checks depend on its current position.
     */
    private static BlockLocationObject locObj;  // class that manages block location - X, Y, Z, and BlockPos.

    // finds the next transport platform block in line in the given direction
    public static BlockPos findNextTransportPlatformInFront(World world, Direction dir, BlockPos curPos) {
        locObj = new BlockLocationObject(curPos);   // auto assigned with current starting pos
        if (dir == Direction.NORTH) {
            locObj.moveDown();  // horizontal searches run 1 block below the starting pos
            // Example: starting at (0,64,0) facing NORTH checks (0,63,-1) through (0,63,-15). A
            // candidate at (0,63,z) matches only if (0,64,z) and (0,65,z) are both air.
            for (int i = 0; i < transportPlatformsearchDistance; i++) {
                locObj.moveNorth();
                // isTransportPlatform runs first and && short-circuits, so the two blocks above
                // are only read for an actual platform block.
                if (isTransportPlatform(world) && (isValidTransportPlatform(world))) {
                    return locObj.curPos;
                }
            }
            // Null when no valid platform lies within the 15 steps.
            return null;
        } else if (dir == Direction.SOUTH) {
            locObj.moveDown();  // horizontal searches run 1 block below the starting pos
            for (int i = 0; i < transportPlatformsearchDistance; i++) {
                locObj.moveSouth();
                if (isTransportPlatform(world) && (isValidTransportPlatform(world))) {
                    return locObj.curPos;
                }
            }
            return null;
        } else if (dir == Direction.WEST) {
            locObj.moveDown();  // horizontal searches run 1 block below the starting pos
            for (int i = 0; i < transportPlatformsearchDistance; i++) {
                locObj.moveWest();
                if (isTransportPlatform(world) && (isValidTransportPlatform(world))) {
                    return locObj.curPos;
                }
            }
            return null;
        } else if (dir == Direction.EAST) {
            locObj.moveDown();  // horizontal searches run 1 block below the starting pos
            for (int i = 0; i < transportPlatformsearchDistance; i++) {
                locObj.moveEast();
                if (isTransportPlatform(world) && (isValidTransportPlatform(world))) {
                    return locObj.curPos;
                }
            }
            return null;
        } else if (dir == Direction.UP) {
            // Vertical searches keep the starting height, so UP from (0,64,0) checks (0,65,0)
            // through (0,79,0), and a match still needs air at the two blocks above it.
            for (int i = 0; i < transportPlatformsearchDistance; i++) {
                locObj.moveUp();
                if (isTransportPlatform(world) && (isValidTransportPlatform(world))) {
                    return locObj.curPos;
                }
            }
            return null;
        } else if (dir == Direction.DOWN) {
            // DOWN checks y-1 through y-15. A candidate's air check covers the two positions
            // directly above it, which for this direction the loop has already stepped through.
            for (int i = 0; i < transportPlatformsearchDistance; i++) {
                locObj.moveDown();
                if (isTransportPlatform(world) && (isValidTransportPlatform(world))) {
                    return locObj.curPos;
                }
            }
            return null;
        }
        // Reached only when dir matches none of the six branches, which for Direction means a null
        // dir.
        return null;
    }

    // a transport platform only counts if the two blocks above it are air.
    private static boolean isValidTransportPlatform(World world) {
        // For a candidate at (3,63,-2), p1 is (3,64,-2) and p2 is (3,65,-2).
        BlockPos p1 = new BlockPos(locObj.curPos.func_177958_n(), locObj.curPos.func_177956_o() + 1,
                locObj.curPos.func_177952_p());
        BlockPos p2 = new BlockPos(locObj.curPos.func_177958_n(), locObj.curPos.func_177956_o() + 2,
                locObj.curPos.func_177952_p());
        if (world.func_180495_p(p1).func_177230_c() == Blocks.field_150350_a
                && world.func_180495_p(p2).func_177230_c() == Blocks.field_150350_a) {
            return true;
        }
        return false;
    }

    // only search for transport_platform blocks for use with the above method.
    private static boolean isTransportPlatform(World world) {
        // Compares against the block supplied by BlockInit.BLOCK_PLAYER_TRANSPORT_PLATFORM,
        // fetched through get() on every step.
        if (world.func_180495_p(locObj.curPos)
                .func_177230_c() == (BlockInit.BLOCK_PLAYER_TRANSPORT_PLATFORM.get())) {
            return true;
        }
        return false;
    }

    // returns the block directly behind a block with the given facing.
    public static BlockPos findStorageBlockNextTo(World world, Direction dir, BlockPos curPos) {
        locObj = new BlockLocationObject(curPos);   // auto assigned with current starting pos
        // Behind means one step opposite the facing: a block at (5,64,5) facing NORTH gets
        // (5,64,6), and facing UP gets (5,63,5). BlockInventoryManager treats this position as the
        // container, and a null dir returns null.
        if (dir == Direction.NORTH) {
            locObj.moveSouth();
            return locObj.curPos;
        } else if (dir == Direction.SOUTH) {
            locObj.moveNorth();
            return locObj.curPos;
        } else if (dir == Direction.WEST) {
            locObj.moveEast();
            return locObj.curPos;
        } else if (dir == Direction.EAST) {
            locObj.moveWest();
            return locObj.curPos;
        } else if (dir == Direction.DOWN) {
            locObj.moveUp();
            return locObj.curPos;
        } else if (dir == Direction.UP) {
            locObj.moveDown();
            return locObj.curPos;
        }
        return null;
    }


    // finds the next non-air block in front; returns it only if it is a valid network tile entity.
    public static BlockPos findNextBlockInFront(World world, Direction dir, BlockPos curPos) {
        locObj = new BlockLocationObject(curPos);   // auto assigned with current starting pos
        if (dir == Direction.NORTH) {
            for (int i = 0; i < searchDistance; i++) {
                locObj.moveNorth();
                if (isAir(world)) {
                    continue;
                }
                // The first non-air block ends the search either way. Example facing EAST from
                // (0,64,0): air at x=1 and x=2 and a tile_entity_placer block at x=3 returns
                // (3,64,0). Had x=3 been any other solid block, the result would be null even with
                // a controller at x=4.
                if (isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
            // Null when all 20 positions are air.
            return null;
        } else if (dir == Direction.SOUTH) {
            for (int i = 0; i < searchDistance; i++) {
                locObj.moveSouth();
                if (isAir(world)) {
                    continue;
                }
                if (isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
            return null;
        } else if (dir == Direction.WEST) {
            for (int i = 0; i < searchDistance; i++) {
                locObj.moveWest();
                if (isAir(world)) {
                    continue;
                }
                if (isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
            return null;
        } else if (dir == Direction.EAST) {
            for (int i = 0; i < searchDistance; i++) {
                locObj.moveEast();
                if (isAir(world)) {
                    continue;
                }
                if (isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
            return null;
        } else if (dir == Direction.DOWN) {
            for (int i = 0; i < searchDistance; i++) {
                locObj.moveDown();
                if (isAir(world)) {
                    continue;
                }
                if (isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
            return null;
        } else if (dir == Direction.UP) {
            for (int i = 0; i < searchDistance; i++) {
                locObj.moveUp();
                if (isAir(world)) {
                    continue;
                }
                if (isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
            return null;
        }
        // As in the platform search, only a null dir gets here.
        return null;
    }

    // helper method for the above

    private static boolean isAir(World world) {
        // The same air block the platform validity check uses; any other block counts as non-air
        // and stops findNextBlockInFront.
        return world.func_180495_p(locObj.curPos).func_177230_c() == Blocks.field_150350_a;
    }

    private static boolean isValidTileEntity(World world) {
        // The block state must report a tile entity before the tile entity itself is fetched. It
        // must then be one of the six network types checked here, and anything else, including
        // other blocks with tile entities, gives false.
        if (world.func_180495_p(locObj.curPos).hasTileEntity()) {
            // Each instanceof fetches the tile entity again at the same position; a null fetch
            // fails every check.
            if ((world.func_175625_s(locObj.curPos) instanceof tile_entity_controller)
                    || (world.func_175625_s(locObj
                    .curPos) instanceof tile_entity_placer) || (world.func_175625_s(
                       locObj.curPos) instanceof tile_entity_extractor) || (world.func_175625_s(
                          locObj.curPos) instanceof tile_entity_extender_node) || (world.func_175625_s(
                             locObj.curPos) instanceof tile_entity_corner) || (world.func_175625_s(
                                locObj.curPos) instanceof tile_entity_split)) {
                return true;
            }
        }
        return false;
    }
}
