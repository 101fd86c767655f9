// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.state.properties;

import net.minecraft.state.DirectionProperty;
import net.minecraft.util.Direction;

import java.util.Arrays;

public class BlockStateProperties {
    /** FACING, all six directions */
    public static final DirectionProperty field_208155_H = new DirectionProperty("facing",
            Arrays.asList(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN));
}
