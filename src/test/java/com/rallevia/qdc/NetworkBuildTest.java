/*
 * Builds item networks through Steve's placements, clicks and breaks, and checks four things: the
 * links each tile entity stores, the ray blocks drawn between linked nodes, the output flags in
 * block state and the controller's chat listing. Links are read by public field name through
 * reflection, so one helper serves every node kind. Each test gets a fresh Game and so a new
 * world. Linked nodes mostly stand three blocks apart, which leaves two ray cells between them.
 */
package com.rallevia.qdc;

import static com.rallevia.qdc.Game.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;
import com.rallevia.qdc.core.init.BlockInit;
import com.rallevia.qdc.core.init.ItemInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.RegistryObject;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.Test;

class NetworkBuildTest {
    // controller > extender > corner (out north) > corner split (A west, B down) > placer 2 on B;
    // corner split A > extender split (A south, B west) > extractor on A, side split on B > placer 1
    static final BlockPos C = at(0, 64, 0), E = at(3, 64, 0), K = at(6, 64, 0), S = at(6, 64, -3), P2 = at(6, 61, -3);
    /**
     * EX sits right south of X, so that link has no ray cells; D is three west of X, P1 three
     * north of D, and P2 three below S.
     */
    static final BlockPos X = at(3, 64, -3), EX = at(3, 64, -2), D = at(0, 64, -3), P1 = at(0, 64, -6);

    private final Game game = new Game();

    /**
     * Reads a public field by name from whatever tile entity is at pos, so an unlinked field reads
     * null; a field the class lacks fails the test as an AssertionError.
     */
    static BlockPos link(Game game, BlockPos pos, String field) {
        try {
            Object te = game.world.func_175625_s(pos);
            return (BlockPos) te.getClass().getField(field).get(te);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static RegistryObject<Item> item(String field) throws Exception {
        return (RegistryObject<Item>) ItemInit.class.getField(field).get(null);
    }

    private boolean active(BlockPos pos, Property<Boolean> output) {
        return game.state(pos).func_177229_b(output);
    }

    /**
     * Checks cells 1 to n along dir; with nodes three apart, n is 2, the cells between them.
     */
    private void assertRays(Block ray, BlockPos from, Direction dir, int n) {
        for (int i = 1; i <= n; i++) {
            assertSame(ray, game.state(from.offset(dir, i)).func_177230_c(), "ray " + i + " from " + from);
        }
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void placingLinksEveryKindOfNodeInEitherOrder(boolean leavesFirst) {
        // The same block Network puts at REDSTONE, under the controller.
        game.world.func_175656_a(at(0, 63, 0), Blocks.field_150451_bX.func_176223_P());
        List<Object[]> steps = new ArrayList<Object[]>();
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_CONTROLLER, C, Direction.EAST});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_DIRECT_EXTENDER, E, Direction.EAST});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_CORNER, K, Direction.EAST});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_CORNER_SPLIT, S, Direction.NORTH});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_PLACER, P2, Direction.UP});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_EXTENDER_SPLIT, X, Direction.WEST});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_EXTRACTOR, EX, Direction.NORTH});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_SIDE_SPLIT, D, Direction.WEST});
        steps.add(new Object[]{ItemInit.BLOCK_ITEM_PLACER, P1, Direction.SOUTH});
        // Reversed, the placers and the extractor go down first and the controller last, so every
        // link must form from whichever end is placed second.
        if (leavesFirst) {
            Collections.reverse(steps);
        }
        for (Object[] step : steps) {
            @SuppressWarnings("unchecked")
            RegistryObject<Item> item = (RegistryObject<Item>) step[0];
            game.place(item, (BlockPos) step[1], (Direction) step[2]);
        }

        // Each link is stored on both ends: the parent's child field and the child's parent field
        // must name each other.
        assertEquals(E, link(game, C, "child"));
        assertEquals(C, link(game, E, "parent"));
        assertEquals(K, link(game, E, "child"));
        assertEquals(E, link(game, K, "parent"));
        assertEquals(S, link(game, K, "child"));
        assertEquals(K, link(game, S, "parent"));
        assertEquals(X, link(game, S, "child_a"));
        assertEquals(P2, link(game, S, "child_b"));
        assertEquals(S, link(game, X, "parent"));
        assertEquals(S, link(game, P2, "parent"));
        assertEquals(EX, link(game, X, "child_a"));
        assertEquals(D, link(game, X, "child_b"));
        assertEquals(X, link(game, EX, "parent"));
        assertEquals(X, link(game, D, "parent"));
        assertEquals(P1, link(game, D, "child_a"));
        assertEquals(D, link(game, P1, "parent"));
        // Nothing links to D's output B, so its flag stays false.
        assertFalse(game.te(D, tile_entity_split.class).hasChild_b);

        // The two links ending on a placer (S down to P2, D north to P1) are drawn with endRay,
        // the others with ray.
        Block ray = BlockInit.BLOCK_ITEM_RAY.get(), endRay = BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get();
        assertRays(ray, C, Direction.EAST, 2);
        assertRays(ray, E, Direction.EAST, 2);
        assertRays(ray, K, Direction.NORTH, 2);
        assertRays(ray, S, Direction.WEST, 2);
        assertRays(ray, X, Direction.WEST, 2);
        assertRays(endRay, S, Direction.DOWN, 2);
        assertRays(endRay, D, Direction.NORTH, 2);

        // Output A is active on every node here, leaves included; output B is active only where a
        // child is linked on it.
        for (BlockPos pos : new BlockPos[]{C, E, K, S, X, D, EX, P1, P2}) {
            assertTrue(active(pos, BlockProperties.IS_ACTIVE_A), "output A of " + pos);
        }
        assertTrue(active(S, BlockProperties.IS_ACTIVE_B));
        assertTrue(active(X, BlockProperties.IS_ACTIVE_B));
        assertFalse(active(D, BlockProperties.IS_ACTIVE_B));

        // The listing walks the whole tree, through the corner and both splits, to reach EX and
        // both placers.
        String[] listing = Network.listing(game, C);
        assertTrue(listing[0].contains(EX.toString()));
        assertTrue(listing[1].contains(P1.toString()) && listing[1].contains(P2.toString()));
    }

    /**
     * Each node here breaks one linking rule. E faces north while the controller faces east. The
     * placer faces north, not back into E's northward output. A block is set at (2, 64, 5) between
     * the two east-facing extenders before the second one is placed.
     */
    @Test
    void nodesLinkOnlyWhenTheyFaceAsTheRulesSayAndNothingStandsBetween() {
        BlockPos placer = at(3, 64, -2), behindStone = at(4, 64, 5), beforeStone = at(0, 64, 5);
        game.place(ItemInit.BLOCK_ITEM_PLACER, placer, Direction.NORTH);   // must face back into the extender's output
        game.place(ItemInit.BLOCK_ITEM_DIRECT_EXTENDER, E, Direction.NORTH); // must face as the controller does
        game.place(ItemInit.BLOCK_ITEM_CONTROLLER, C, Direction.EAST);
        game.place(ItemInit.BLOCK_ITEM_DIRECT_EXTENDER, behindStone, Direction.EAST);
        game.world.func_175656_a(at(2, 64, 5), Blocks.field_150348_b.func_176223_P());
        game.place(ItemInit.BLOCK_ITEM_DIRECT_EXTENDER, beforeStone, Direction.EAST);

        assertEquals(null, link(game, C, "child"));
        assertEquals(null, link(game, E, "child"));
        assertEquals(null, link(game, placer, "parent"));
        assertEquals(null, link(game, beforeStone, "child"));
        assertEquals(null, link(game, behindStone, "parent"));
        // With no child, the controller draws no ray into (1, 64, 0).
        assertSame(Blocks.field_150350_a, game.state(at(1, 64, 0)).func_177230_c());
    }

    /**
     * NORTH_CHILD stands three blocks north of the node at (0, 64, 0) and DOWN_CHILD three below
     * it: one for the output before the click, one for after it.
     */
    static final BlockPos NORTH_CHILD = at(0, 64, -3), DOWN_CHILD = at(0, 61, 0);

    /**
     * Each row gives a block, the output directions expected after one empty-handed click, and the
     * link field that must then hold DOWN_CHILD; the corner row leaves output B blank, which
     * CsvSource passes as null, so that check is skipped.
     */
    @ParameterizedTest
    @CsvSource({
            "BLOCK_ITEM_CORNER, down, , child",
            "BLOCK_ITEM_CORNER_SPLIT, down, south, child_a",
            "BLOCK_ITEM_EXTENDER_SPLIT, down, east, child_a",
            "BLOCK_ITEM_SIDE_SPLIT, up, down, child_b"})
    void rightClickingWithAnEmptyHandTurnsTheOutputsAndRelinks(String block, String outputA, String outputB, String downLink) throws Exception {
        RegistryObject<Item> item = item(block);
        BlockPos node = at(0, 64, 0);
        game.place(ItemInit.BLOCK_ITEM_DIRECT_EXTENDER, NORTH_CHILD, Direction.NORTH);
        game.place(ItemInit.BLOCK_ITEM_DIRECT_EXTENDER, DOWN_CHILD, Direction.DOWN);
        game.place(item, node, Direction.EAST);
        // Placed facing east, each kind starts with an output pointing north, so it links
        // NORTH_CHILD.
        assertEquals(node, link(game, NORTH_CHILD, "parent"));

        game.player.rightClickBlock(node, Hand.MAIN_HAND);

        assertEquals(outputA, game.state(node).func_177229_b(BlockProperties.OUTPUT_FACING_A).toString());
        if (outputB != null) {
            assertEquals(outputB, game.state(node).func_177229_b(BlockProperties.OUTPUT_FACING_B).toString());
        }
        // The click drops the old link and clears its ray cell at (0, 64, -1), then links
        // DOWN_CHILD with two ray cells and the matching output flag.
        assertEquals(null, link(game, NORTH_CHILD, "parent"));
        assertSame(Blocks.field_150350_a, game.state(at(0, 64, -1)).func_177230_c());
        assertEquals(DOWN_CHILD, link(game, node, downLink));
        assertEquals(node, link(game, DOWN_CHILD, "parent"));
        assertRays(BlockInit.BLOCK_ITEM_RAY.get(), node, Direction.DOWN, 2);
        assertTrue(active(node, downLink.equals("child_b") ? BlockProperties.IS_ACTIVE_B : BlockProperties.IS_ACTIVE_A));
    }

    /**
     * Only an empty hand turns a corner; with an item held, the corner placed facing east keeps
     * output A north.
     */
    @Test
    void aCornerDoesNotTurnForAnItemInHand() {
        game.place(ItemInit.BLOCK_ITEM_CORNER, at(0, 64, 0), Direction.EAST);
        game.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(Items.field_151045_i));
        game.player.rightClickBlock(at(0, 64, 0), Hand.MAIN_HAND);
        assertSame(Direction.NORTH, game.state(at(0, 64, 0)).func_177229_b(BlockProperties.OUTPUT_FACING_A));
    }

    /**
     * Breaking Network's side split must clear SPLIT's output B but not A, unlink both placers and
     * empty the ray cells on both sides of it. The placers part of the listing then holds no
     * position, since a BlockPos prints starting with that word.
     */
    @Test
    void breakingANodeUnlinksItFromParentAndChildrenAndClearsItsRays() {
        new Network(game);
        game.player.breakBlock(Network.SIDE_SPLIT);

        assertFalse(game.te(Network.SPLIT, tile_entity_split.class).hasChild_b);
        assertFalse(active(Network.SPLIT, BlockProperties.IS_ACTIVE_B));
        assertTrue(active(Network.SPLIT, BlockProperties.IS_ACTIVE_A));
        for (BlockPos placer : new BlockPos[]{Network.PLACER_1, Network.PLACER_2}) {
            assertEquals(null, link(game, placer, "parent"));
            assertFalse(active(placer, BlockProperties.IS_ACTIVE_A));
        }
        for (BlockPos pos : new BlockPos[]{at(4, 64, 0), at(5, 64, 0), at(6, 64, -1), at(6, 64, 1), Network.SIDE_SPLIT}) {
            assertSame(Blocks.field_150350_a, game.state(pos).func_177230_c(), pos.toString());
        }
        String[] listing = Network.listing(game, Network.CONTROLLER);
        assertTrue(listing[0].contains(Network.EXTRACTOR.toString()));
        assertFalse(listing[1].contains("BlockPos"));
    }

    /**
     * For each node kind that links under a controller, breaking it clears the controller's child
     * and its output A flag.
     */
    @ParameterizedTest
    @ValueSource(strings = {"BLOCK_ITEM_CORNER", "BLOCK_ITEM_CORNER_SPLIT", "BLOCK_ITEM_EXTENDER_SPLIT", "BLOCK_ITEM_SIDE_SPLIT"})
    void breakingANodeOnTheControllerReleasesTheController(String block) throws Exception {
        game.place(ItemInit.BLOCK_ITEM_CONTROLLER, C, Direction.EAST);
        game.place(item(block), E, Direction.EAST);
        assertEquals(E, link(game, C, "child"));
        assertTrue(active(C, BlockProperties.IS_ACTIVE_A));

        game.player.breakBlock(E);

        assertEquals(null, link(game, C, "child"));
        assertFalse(active(C, BlockProperties.IS_ACTIVE_A));
    }

    /**
     * The side split, placed facing east, links the corner three north on output A and the
     * extender three south on B; breaking the corner must leave B as it was.
     */
    @Test
    void aCornerUnderSplitOutputAReleasesOutputA() {
        BlockPos split = at(0, 64, 0), corner = at(0, 64, -3);
        game.place(ItemInit.BLOCK_ITEM_SIDE_SPLIT, split, Direction.EAST);
        game.place(ItemInit.BLOCK_ITEM_CORNER, corner, Direction.NORTH);
        game.place(ItemInit.BLOCK_ITEM_DIRECT_EXTENDER, at(0, 64, 3), Direction.SOUTH);
        assertEquals(corner, link(game, split, "child_a"));

        game.player.breakBlock(corner);

        assertFalse(game.te(split, tile_entity_split.class).hasChild_a);
        assertFalse(active(split, BlockProperties.IS_ACTIVE_A));
        assertEquals(at(0, 64, 3), link(game, split, "child_b"));
        assertTrue(active(split, BlockProperties.IS_ACTIVE_B));
    }

    /**
     * Ray blocks resist breaking: breakBlock returns false and the ray stays. A placer broken with
     * a filter leaves exactly one item entity, holding the filter item, whose func_233580_cy_
     * equals PLACER_1.
     */
    @Test
    void aBrokenPlacerDropsItsFilterAndRaysCannotBeBroken() {
        Network net = new Network(game);
        net.filter(Network.PLACER_1, new ItemStack(Items.field_151045_i));

        assertFalse(game.player.breakBlock(at(1, 64, 0)));
        assertSame(BlockInit.BLOCK_ITEM_RAY.get(), game.state(at(1, 64, 0)).func_177230_c());

        game.player.breakBlock(Network.PLACER_1);
        assertEquals(1, game.world.itemEntities.size());
        assertSame(Items.field_151045_i, game.world.itemEntities.get(0).getItem().func_77973_b());
        assertEquals(Network.PLACER_1, game.world.itemEntities.get(0).func_233580_cy_());
    }

    /**
     * The exact chat tail is a rule, the extractors heading and each extractor's position, then
     * the same for placers, PLACER_1 before PLACER_2; carriage returns are stripped so line
     * endings do not matter.
     */
    @Test
    void rightClickingTheControllerListsItsExtractorsAndPlacersInChat() {
        new Network(game);
        String out = Game.output(() -> game.player.rightClickBlock(Network.CONTROLLER, Hand.MAIN_HAND)).replace("\r", "");
        String line = "[chat to Steve] ", rule = line + "--------------------\n";
        assertTrue(out.endsWith(rule + line + "extractors\n" + line + Network.EXTRACTOR + "\n"
                + rule + line + "placers\n" + line + Network.PLACER_1 + "\n" + line + Network.PLACER_2 + "\n"), out);
    }
}
