package com.rallevia.qdc.common.item_transport_blocks.classes;

import net.minecraft.util.math.BlockPos;

public class BlockLocationObject { // has locations in world based off a starting point - allows
    // for basic traversing blocks from a given starting point in a started direction
    public int x;
    public int y;
    public int z;
    /**
     * Stays null until the first move call; the starting position itself is never stored here.
     */
    public BlockPos curPos;

    public BlockLocationObject(BlockPos startPos) {
        this.x = startPos.func_177958_n();
        this.y = startPos.func_177956_o();
        this.z = startPos.func_177952_p();
    }

    /**
     * North is -z, south +z, west -x, east +x, down -y and up +y. Each move steps exactly one
     * block and refreshes curPos.
     */
    public void moveNorth() {
        z--;
        curPos = new BlockPos(x, y, z);
    }

    public void moveSouth() {
        z++;
        curPos = new BlockPos(x, y, z);
    }

    public void moveWest() {
        x--;
        curPos = new BlockPos(x, y, z);
    }

    public void moveEast() {
        x++;
        curPos = new BlockPos(x, y, z);
    }

    public void moveDown() {
        y--;
        curPos = new BlockPos(x, y, z);
    }

    public void moveUp() {
        y++;
        curPos = new BlockPos(x, y, z);
    }
}
