package com.rallevia.qdc;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The game's side for a test: the mod loaded once, as the game loads it, then a new world with
 * Steve logged in and a full particle store for each test.
 */
public class Game {
    private static boolean loaded;
    public final ServerWorld world = new ServerWorld();
    public final ServerPlayerEntity player = new ServerPlayerEntity(world, "Steve");

    public Game() {
        try {
            if (!loaded) {
                ModLoader.load(RalleVia.class);
                loaded = true;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Qdc_Api.setParticles(ENUMS.ParticleType.NATURE, 1000f);
        player.func_225653_b_(0.5, 64, 0.5);
        world.logIn(player);
    }

    public static BlockPos at(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    /** Steve places the item's block so that it faces that way: he looks the other way. */
    public void place(RegistryObject<? extends Item> item, BlockPos pos, Direction facing) {
        player.placeBlock(item.get(), pos, facing.func_176734_d());
    }

    public BlockState state(BlockPos pos) {
        return world.func_180495_p(pos);
    }

    public <T> T te(BlockPos pos, Class<T> type) {
        return type.cast(world.func_175625_s(pos));
    }

    public void ticks(int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
        }
    }

    /** A chest (or furnace) at pos, its slots from 0 filled with the stacks given. */
    public ItemStackHandler inventory(net.minecraft.block.Block block, BlockPos pos, ItemStack... stacks) {
        world.func_175656_a(pos, block.func_176223_P());
        ItemStackHandler items = te(pos, LockableTileEntity.class).items;
        for (int i = 0; i < stacks.length; i++) {
            items.setStackInSlot(i, stacks[i]);
        }
        return items;
    }

    public ItemStackHandler chest(BlockPos pos, ItemStack... stacks) {
        return inventory(Blocks.field_150486_ae, pos, stacks);
    }

    public static int count(ItemStackHandler items, Item item) {
        int n = 0;
        for (int i = 0; i < items.getSlots(); i++) {
            if (items.getStackInSlot(i).func_77973_b() == item) {
                n += items.getStackInSlot(i).func_190916_E();
            }
        }
        return n;
    }

    /** What the stand-in prints (chat lines, draw calls) while the action runs. */
    public static String output(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        console.print(printed);
        return printed.toString();
    }
}
