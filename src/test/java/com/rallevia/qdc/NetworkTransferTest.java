/*
 * Runs item transfers through the Network layout: a powered controller with particles in store
 * moves items from the source chest through the splits to the placers, whose filters choose the
 * target chest. The tests cover timing and particle cost, missing power or particles, unmatched
 * and shared filters, full targets, slot order, the placer screen, and a save and load.
 */
package com.rallevia.qdc;

import static com.rallevia.qdc.Game.at;
import static com.rallevia.qdc.Game.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.rallevia.qdc.common.containers.container_item_placer;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;
import com.rallevia.qdc.common.gui.gui_item_placer;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class NetworkTransferTest {
    private final Game game = new Game();

    /**
     * Placer 1 filters for the item in slot 0; placer 2 has no filter and receives the other item.
     */
    @Test
    void aPoweredControllerMovesOneItemEveryThirdTickToThePlacerWhoseFilterMatches() {
        Network net = new Network(game);
        net.filter(Network.PLACER_1, new ItemStack(Items.field_151045_i));
        net.fill(new ItemStack(Items.field_151045_i, 2), new ItemStack(Items.field_151044_h, 2));
        Qdc_Api.setParticles(ENUMS.ParticleType.NATURE, 10f);

        // After three ticks exactly one of the four items has left.
        game.ticks(3);
        assertEquals(3, count(net.items(Network.SOURCE), Items.field_151045_i) + count(net.items(Network.SOURCE), Items.field_151044_h));
        game.ticks(9);

        assertEquals(2, count(net.items(Network.CHEST_1), Items.field_151045_i));
        assertEquals(2, count(net.items(Network.CHEST_2), Items.field_151044_h));
        assertEquals(0, count(net.items(Network.SOURCE), Items.field_151045_i) + count(net.items(Network.SOURCE), Items.field_151044_h));
        // Twelve ticks hold four third-tick steps and four moved items; the store falls from 10 to
        // 9.6, which is 0.1 for each.
        assertEquals(9.6f, Qdc_Api.getParticles(ENUMS.ParticleType.NATURE), 0.001f);
    }

    @ParameterizedTest
    @ValueSource(strings = {"unpowered", "no particles"})
    void nothingMovesWithoutPowerOrParticles(String lack) {
        Network net = new Network(game);
        // Either removes the powering block under the controller or empties the store; otherwise
        // nine ticks would move both items.
        if (lack.equals("unpowered")) {
            game.world.func_175656_a(Network.REDSTONE, Blocks.field_150350_a.func_176223_P());
        } else {
            Qdc_Api.setParticles(ENUMS.ParticleType.NATURE, 0f);
        }
        net.fill(new ItemStack(Items.field_151045_i, 2));
        game.ticks(9);
        assertEquals(2, count(net.items(Network.SOURCE), Items.field_151045_i));
    }

    @Test
    void anItemNoPlacerTakesStaysAndPlacersWithTheSameFilterTakeTurns() {
        Network net = new Network(game);
        net.filter(Network.PLACER_1, new ItemStack(Items.field_151045_i));
        net.filter(Network.PLACER_2, new ItemStack(Items.field_151045_i));
        // No placer's filter matches this item, so it stays through three cycles.
        net.fill(new ItemStack(Items.field_151044_h, 1));
        game.ticks(9);
        assertEquals(1, count(net.items(Network.SOURCE), Items.field_151044_h));

        // fill overwrites slot 0, replacing the unmatched item with four matching ones; over 12
        // ticks the two placers sharing a filter take two each.
        net.fill(new ItemStack(Items.field_151045_i, 4));
        game.ticks(12);
        assertEquals(2, count(net.items(Network.CHEST_1), Items.field_151045_i));
        assertEquals(2, count(net.items(Network.CHEST_2), Items.field_151045_i));
    }

    /**
     * Placer 1 matches the item, but both furnace slots hold other items; the item stays even
     * though placer 2 is unfiltered and its chest is empty.
     */
    @Test
    void anItemThePlacersFurnaceCannotTakeStaysInTheSource() {
        Network net = new Network(game);
        net.filter(Network.PLACER_1, new ItemStack(Items.field_151045_i));
        ItemStackHandler furnace = game.inventory(Blocks.field_150460_al, Network.CHEST_1, new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151044_h, 1));
        net.fill(new ItemStack(Items.field_151045_i, 1));
        game.ticks(9);
        assertEquals(1, count(net.items(Network.SOURCE), Items.field_151045_i));
        assertEquals(0, count(furnace, Items.field_151045_i));
    }

    @Test
    void theFirstFilledSlotGoesFirstAndAFurnaceGivesOnlyItsFirstSlot() {
        Network net = new Network(game);
        // Slots 0 and 2 are empty, so the item in slot 1 moves in the first three ticks, before
        // the one in slot 3.
        net.fill(ItemStack.field_190927_a, new ItemStack(Items.field_151044_h, 1), ItemStack.field_190927_a, new ItemStack(Items.field_151045_i, 1));
        game.ticks(3);
        assertEquals(1, count(net.items(Network.CHEST_1), Items.field_151044_h) + count(net.items(Network.CHEST_2), Items.field_151044_h));
        assertEquals(1, count(net.items(Network.SOURCE), Items.field_151045_i));

        // A furnace replaces the source. Nothing is taken from its slot 1 in nine ticks, but an
        // item put in slot 0 leaves within three.
        ItemStackHandler furnace = game.inventory(Blocks.field_150460_al, at(3, 64, -3), ItemStack.field_190927_a, new ItemStack(Items.field_151044_h, 3));
        game.ticks(9);
        assertEquals(3, count(furnace, Items.field_151044_h));
        furnace.setStackInSlot(0, new ItemStack(Items.field_151042_j, 1));
        game.ticks(3);
        assertTrue(furnace.getStackInSlot(0).func_190926_b());
    }

    @Test
    void thePlacerScreenSetsTheFilterTheControllerRoutesBy() {
        Network net = new Network(game);
        // Right-clicking the placer opens its container and screen; the draw calls printed
        // meanwhile show its background and labels.
        String drawn = Game.output(() -> game.player.rightClickBlock(Network.PLACER_1, Hand.MAIN_HAND));

        assertTrue(game.player.openContainer instanceof container_item_placer);
        assertTrue(Minecraft.func_71410_x().currentScreen instanceof gui_item_placer);
        assertTrue(drawn.contains("[draw] bound texture rallevia:textures/guis/placer_bg.png"), drawn);
        assertTrue(drawn.contains("[draw] text \"Item Filter\" at (135, 47)"), drawn);
        assertTrue(drawn.contains("[draw] text \"Inventory:\" at (135, 92)"), drawn);

        // Slot 0 of the open container is backed by the placer's itemHandler, so the filter set
        // through the screen is the one routing uses. Six ticks give two cycles for the two items.
        game.player.putInOpenContainer(0, new ItemStack(Items.field_151045_i));
        assertSame(Items.field_151045_i, game.te(Network.PLACER_1, tile_entity_placer.class).itemHandler.getStackInSlot(0).func_77973_b());
        net.assertRoutesByFilter(6);
    }

    @Test
    void afterASaveAndLoadTheNetworkKeepsItsLinksAndFiltersAndGoesOnMovingItems() {
        Network net = new Network(game);
        net.filter(Network.PLACER_1, new ItemStack(Items.field_151045_i));
        // saveAndLoad must keep both links of each node, the placer's controller and its filter.
        game.world.saveAndLoad();

        tile_entity_split split = game.te(Network.SPLIT, tile_entity_split.class);
        assertEquals(Network.EXTRACTOR, split.child_a);
        assertEquals(Network.SIDE_SPLIT, split.child_b);
        assertEquals(Network.CONTROLLER, split.parent);
        assertEquals(3, split.getChildNodes().size());
        tile_entity_placer placer = game.te(Network.PLACER_1, tile_entity_placer.class);
        assertEquals(Network.SIDE_SPLIT, placer.parent);
        assertEquals(Network.CONTROLLER, placer.controller);
        assertSame(Items.field_151045_i, placer.itemHandler.getStackInSlot(0).func_77973_b());

        net.assertRoutesByFilter(7); // the loaded controller spends its first tick finding its world
    }
}
