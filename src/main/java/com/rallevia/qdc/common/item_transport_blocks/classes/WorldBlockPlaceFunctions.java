/*
 * Fills or clears the line of blocks between two positions that lie on one axis, used for the rays
 * that join item transport blocks. Each public method builds a BlockLocationObject at cur, works
 * out how many blocks lie between cur and target on the axis that dir selects, then moves the
 * object that many times in dir and writes a block state at its curPos after each move. The two
 * place methods write ray block states with a FACING value, and the remove method writes the
 * default state of Blocks.field_150350_a. The shared static locObj is replaced at the start of
 * each call, so calls must not overlap.
 */
package com.rallevia.qdc.common.item_transport_blocks.classes;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extractor;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.core.init.BlockInit;

import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldBlockPlaceFunctions {

    /**
     * Shared by all three public methods and rebuilt from cur on each call; it carries the current
     * position between loop steps.
     */
    private static BlockLocationObject locObj;

    /**
     * The ray starts one block past cur because the position moves before each write, so neither
     * cur nor target is touched when target lies along dir. Only the coordinate on dir's axis is
     * compared, so target's other coordinates are ignored.
     */
    public static void removeRayBlocks(World world, BlockPos cur, BlockPos target, Direction dir){
        locObj = new BlockLocationObject(cur);

        // A null dir matches no branch and the method returns without touching the world.
        if(dir == Direction.NORTH){
            int distance = calcDistanceZ(cur, target);
           // The distance is zero or negative when the positions are adjacent or equal on this
           // axis, and the loop then does nothing.
           for (int i = 0; i < distance; i++) {
               locObj.moveNorth();
               world.func_175656_a(locObj.curPos, Blocks.field_150350_a.func_176223_P());
           }
        }
        else if(dir == Direction.SOUTH){
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveSouth();
                world.func_175656_a(locObj.curPos, Blocks.field_150350_a.func_176223_P());
            }
        }
        else if(dir == Direction.WEST){
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveWest();
                world.func_175656_a(locObj.curPos, Blocks.field_150350_a.func_176223_P());
            }
        }
        else if(dir == Direction.EAST){
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveEast();
                world.func_175656_a(locObj.curPos, Blocks.field_150350_a.func_176223_P());
            }
        }
        else if(dir == Direction.DOWN){
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveDown();
                world.func_175656_a(locObj.curPos, Blocks.field_150350_a.func_176223_P());
            }
        }
        else if(dir == Direction.UP){
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveUp();
                world.func_175656_a(locObj.curPos, Blocks.field_150350_a.func_176223_P());
            }
        }
    }

    /**
     * Same stepping as removeRayBlocks, but each block gets the default BLOCK_ITEM_RAY state with
     * FACING set to dir, so every ray block faces the way the ray was laid.
     */
    public static void placeRayBlocks(World world, BlockPos cur, BlockPos target, Direction dir){
        locObj = new BlockLocationObject(cur);

        if(dir == Direction.NORTH){
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveNorth();
                // The registry object is fetched on each iteration; the state written only depends
                // on dir, so every block in the ray gets the same state.
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, dir));
            }
        }
        else if(dir == Direction.SOUTH){
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveSouth();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, dir));
            }
        }
        else if(dir == Direction.WEST){
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveWest();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, dir));
            }
        }
        else if(dir == Direction.EAST){
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveEast();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, dir));
            }
        }
        else if(dir == Direction.DOWN){
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveDown();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, dir));
            }
        }
        else if(dir == Direction.UP){
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveUp();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, dir));
            }

        }
    }

    /**
     * Lays a ray of BLOCK_ITEM_EXTRACTOR_PLACER_RAY blocks between cur and target. dir still picks
     * the axis and the stepping, but the FACING written comes from
     * calcPlacerExtractorRayDirection, so it may differ from dir.
     */
    public static void placeExtractorPlacerRayBlocks(World world, TileEntity curTile, TileEntity targetTile,  BlockPos cur, BlockPos target, Direction dir){
        // Worked out once before the loop; every block in this ray gets the same facing.
        Direction newDirection = calcPlacerExtractorRayDirection(curTile, targetTile, dir);
        locObj = new BlockLocationObject(cur);

        if(dir == Direction.NORTH){
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveNorth();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, newDirection));
            }
        }
        else if(dir == Direction.SOUTH){
            int distance = calcDistanceZ(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveSouth();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, newDirection));
            }
        }
        else if(dir == Direction.WEST){
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveWest();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, newDirection));
            }
        }
        else if(dir == Direction.EAST){
            int distance = calcDistanceX(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveEast();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, newDirection));
            }
        }
        else if(dir == Direction.DOWN){
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveDown();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, newDirection));
            }
        }
        else if(dir == Direction.UP){
            int distance = calcDistanceY(cur, target);
            for (int i = 0; i < distance; i++) {
                locObj.moveUp();
                world.func_175656_a(locObj.curPos, BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get().func_176223_P()
                        .func_206870_a(BlockProperties.FACING, newDirection));
            }
        }
    }

    // Number of blocks strictly between the two positions along the X axis
    private static int calcDistanceX(BlockPos cur, BlockPos target) {
        // Example: cur x = 10 and target x = 14 give 14 - 10 - 1 = 3, the blocks at 11, 12 and 13.
        // The order of the arguments does not matter, and equal coordinates give -1.
        int a = cur.func_177958_n();
        int b = target.func_177958_n();
        if(a > b)
            return a - b - 1; // cur - target
        else
            return b - a - 1; // target - cur
    }

    /**
     * Same count as calcDistanceX on the Y coordinate: blocks strictly between the two positions,
     * never counting either end.
     */
    private static int calcDistanceY(BlockPos cur, BlockPos target) {
        int a = cur.func_177956_o();
        int b = target.func_177956_o();
        if(a > b)
            return a - b - 1;
        else
            return b - a - 1;
    }

    /**
     * Same count as calcDistanceX on the Z coordinate; adjacent positions give 0.
     */
    private static int calcDistanceZ(BlockPos cur, BlockPos target) {
        int a = cur.func_177952_p();
        int b = target.func_177952_p();
        if(a > b)
            return a - b - 1;
        else
            return b - a - 1;
    }

    /**
     * Picks the facing of an extractor or placer ray from which tile entity is at each end.
     * curTile is checked first, so a placer or extractor at cur decides the result even when
     * target also holds one.
     */
    private static Direction calcPlacerExtractorRayDirection(TileEntity curTile, TileEntity targetTile, Direction dir) {
        // A placer at cur gives dir.func_176734_d(), and an extractor at cur gives dir itself; the
        // checks on targetTile below give the reverse results.
        if(curTile instanceof tile_entity_placer)
            return dir.func_176734_d();
        else if(curTile instanceof tile_entity_extractor)
            return dir;

        else if(targetTile instanceof tile_entity_placer)
            return dir;
        else if(targetTile instanceof tile_entity_extractor)
            return dir.func_176734_d();

        // Returned when neither end is a placer or an extractor, including when both tile entities
        // are null.
        return Direction.NORTH;
    }
}
