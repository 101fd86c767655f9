/*
 * Shared block-state definitions for the item-transport blocks: a shape spanning 0 to 16 on every
 * axis, two boolean properties, the standard FACING property, and two six-valued direction
 * properties. Each custom property is an anonymous Property subclass that turns values into
 * lowercase names, lists its allowed values, and parses names back. Any unknown name falls to a
 * fixed default instead of an empty Optional.
 */
package com.rallevia.qdc.common.item_transport_blocks.classes;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;

public class BlockProperties { // store default voxel shape and property keys for different
    // custom blockstates
    public static VoxelShape VOXEL_SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D,
            16.0D);

    // Boolean properties
    public static final Property<Boolean> IS_ACTIVE_A = new Property<Boolean>("is_active_a", Boolean.class) {
        // Text form of the value; value must be non-null because the if unboxes it.
        @Override
        public String func_177702_a(Boolean value) {
            if (value) {
                return "true";
            }
            return "false";
        }

        @Override
        public Collection<Boolean> func_177700_c() {
            // Exactly two allowed values, with true listed first.
            return Arrays.asList(true, false);
        }

        @Override
        public Optional<Boolean> func_185929_b(String value) {
            // Matching is exact and case-sensitive, and every other string maps to false, so this
            // never returns an empty Optional; "TRUE" or "yes" parse as false.
            if (value.equals("true")) {
                return Optional.of(true);
            }
            return Optional.of(false);
        }
    };
    /**
     * Same conversions as IS_ACTIVE_A under the name is_active_b, with the methods in a different
     * order.
     */
    public static final Property<Boolean> IS_ACTIVE_B = new Property<Boolean>("is_active_b", Boolean.class) {
        @Override
        public Optional<Boolean> func_185929_b(String value) {
            if (value.equals("true")) {
                return Optional.of(true);
            }
            return Optional.of(false);
        }

        @Override
        public String func_177702_a(Boolean value) {
            if (value) {
                return "true";
            }
            return "false";
        }

        @Override
        public Collection<Boolean> func_177700_c() {
            return Arrays.asList(true, false);
        }
    };

    // DirectionProperty, Mine it from the same BlockStateProperties location.
    public static final DirectionProperty FACING = BlockStateProperties.field_208155_H;

    /**
     * Holds one of the six Direction values under the name output_facing_a; the parsed names match
     * the lowercase text produced below.
     */
    public static final Property<Direction> OUTPUT_FACING_A = new Property<Direction>("output_facing_a", Direction.class) {
        @Override
        public Optional<Direction> func_185929_b(String value) {
            if (value.equals("north")) {
                return Optional.of(Direction.NORTH);
            } else if (value.equals("south")) {
                return Optional.of(Direction.SOUTH);
            } else if (value.equals("west")) {
                return Optional.of(Direction.WEST);
            } else if (value.equals("east")) {
                return Optional.of(Direction.EAST);
            } else if (value.equals("down")) {
                return Optional.of(Direction.DOWN);
            }
            // Any string not matched above, such as "Up" or "sideways", parses as UP rather than
            // failing.
            return Optional.of(Direction.UP);
        }

        // Reverse of the parser above: each of the six Direction constants maps to its lowercase
        // name.
        @Override
        public String func_177702_a(Direction value) {
            if (value == Direction.NORTH) {
                return "north";
            } else if (value == Direction.SOUTH) {
                return "south";
            } else if (value == Direction.WEST) {
                return "west";
            } else if (value == Direction.EAST) {
                return "east";
            } else if (value == Direction.DOWN) {
                return "down";
            }
            // UP and any other unmatched value, including null, become "up", so parsing this text
            // gives UP back.
            return "up";
        }

        @Override
        public Collection<Direction> func_177700_c() {
            // Six values in the same order as the name checks above.
            return Arrays.asList(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP);
        }
    };
    /**
     * Identical mappings to OUTPUT_FACING_A, stored under the name output_facing_b.
     */
    public static final Property<Direction> OUTPUT_FACING_B = new Property<Direction>("output_facing_b", Direction.class) {
        @Override
        public Optional<Direction> func_185929_b(String value) {
            if (value.equals("north")) {
                return Optional.of(Direction.NORTH);
            } else if (value.equals("south")) {
                return Optional.of(Direction.SOUTH);
            } else if (value.equals("west")) {
                return Optional.of(Direction.WEST);
            } else if (value.equals("east")) {
                return Optional.of(Direction.EAST);
            } else if (value.equals("down")) {
                return Optional.of(Direction.DOWN);
            }
            // As in OUTPUT_FACING_A, unmatched text becomes UP.
            return Optional.of(Direction.UP);
        }

        @Override
        public String func_177702_a(Direction value) {
            if (value == Direction.NORTH) {
                return "north";
            } else if (value == Direction.SOUTH) {
                return "south";
            } else if (value == Direction.WEST) {
                return "west";
            } else if (value == Direction.EAST) {
                return "east";
            } else if (value == Direction.DOWN) {
                return "down";
            }
            return "up";
        }

        @Override
        public Collection<Direction> func_177700_c() {
            return Arrays.asList(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP);
        }
    };
}
