package com.rallevia.qdc;

import static com.rallevia.qdc.Game.at;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.core.init.ItemInit;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.ItemStackHandler;

/**
 * A small network, placed by Steve: a powered controller, an extender split whose output A feeds
 * an extractor and output B a side split, whose outputs feed two placers, each with a chest behind.
 */
public class Network {
    public static final BlockPos CONTROLLER = at(0, 64, 0), REDSTONE = at(0, 63, 0);
    public static final BlockPos SPLIT = at(3, 64, 0), EXTRACTOR = at(3, 64, -2);
    public static final BlockPos SIDE_SPLIT = at(6, 64, 0), PLACER_1 = at(6, 64, -2), PLACER_2 = at(6, 64, 2);
    public static final BlockPos SOURCE = at(3, 64, -3), CHEST_1 = at(6, 64, -3), CHEST_2 = at(6, 64, 3);
    public final Game game;

    public Network(Game game) {
        this.game = game;
        for (BlockPos chest : new BlockPos[]{SOURCE, CHEST_1, CHEST_2}) {
            game.chest(chest);
        }
        game.world.func_175656_a(REDSTONE, Blocks.field_150451_bX.func_176223_P());
        game.place(ItemInit.BLOCK_ITEM_CONTROLLER, CONTROLLER, Direction.EAST);
        game.place(ItemInit.BLOCK_ITEM_EXTENDER_SPLIT, SPLIT, Direction.EAST);
        game.place(ItemInit.BLOCK_ITEM_EXTRACTOR, EXTRACTOR, Direction.SOUTH);
        game.place(ItemInit.BLOCK_ITEM_SIDE_SPLIT, SIDE_SPLIT, Direction.EAST);
        game.place(ItemInit.BLOCK_ITEM_PLACER, PLACER_1, Direction.SOUTH);
        game.place(ItemInit.BLOCK_ITEM_PLACER, PLACER_2, Direction.NORTH);
    }

    /** The chest's slots, as the world holds them now. */
    public ItemStackHandler items(BlockPos chest) {
        return game.te(chest, LockableTileEntity.class).items;
    }

    /** Fills the extractor's chest from slot 0. */
    public void fill(ItemStack... items) {
        for (int i = 0; i < items.length; i++) {
            items(SOURCE).setStackInSlot(i, items[i]);
        }
    }

    /** A coal and a diamond put into the source reach placer 2's and placer 1's chests in time. */
    public void assertRoutesByFilter(int ticks) {
        fill(new ItemStack(Items.field_151044_h, 1), new ItemStack(Items.field_151045_i, 1));
        game.ticks(ticks);
        assertEquals(1, Game.count(items(CHEST_1), Items.field_151045_i));
        assertEquals(1, Game.count(items(CHEST_2), Items.field_151044_h));
    }

    public void filter(BlockPos placer, ItemStack filter) {
        game.te(placer, tile_entity_placer.class).itemHandler.setStackInSlot(0, filter);
    }

    /** The controller's chat listing: its extractors, then its placers. */
    public static String[] listing(Game game, BlockPos controller) {
        String out = Game.output(() -> game.player.rightClickBlock(controller, Hand.MAIN_HAND));
        int placers = out.lastIndexOf("] placers");
        return new String[]{out.substring(out.lastIndexOf("] extractors"), placers), out.substring(placers)};
    }
}
