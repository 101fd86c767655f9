/*
 * Moves single items between item-transport blocks and the container directly behind them. Each
 * operation reads the block's FACING, gets the position opposite it from
 * NextFrontBlockFinder.findStorageBlockNextTo, and uses the item-handler capability of the tile
 * entity there for that side. getFirstItemToExtract records a slot in an ItemExtractionResult that
 * extractItemFromBlock later takes from. tryPlaceItemInBlock fills the container behind a placer,
 * and getPlacerFilter reads slot 0 of a placer's own handler.
 */
package com.rallevia.qdc.common.item_transport_blocks.classes;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.item_transport.classes.ItemExtractionResult;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;

public class BlockInventoryManager {
    private World world;
    /**
     * Java lambdas can only capture effectively final locals, so item, placeResult and ier carry
     * results out of the ifPresent lambdas, and each call overwrites them.
     */
    private ItemStack item;
    private boolean placeResult = false;
    private ItemExtractionResult ier;

    public BlockInventoryManager(World world) {
        // A null world is only reported through GlobalFuncs; the constructor still stores it.
        if (world == null) {
            GlobalFuncs.msg("world is null");
            GlobalFuncs.line();
        }
        this.world = world;
    }

    /**
     * Removes up to one item for real, since simulate is false, from ier.slotIndex of the
     * container behind ier.extractorPos. The slot is not rechecked against ier's stack, so
     * whatever it holds now is taken. With no container or no handler, nothing is removed.
     */
    public void extractItemFromBlock(ItemExtractionResult ier) {
        Direction dir = world.func_180495_p(ier.extractorPos).func_177229_b(BlockProperties.FACING);
        BlockPos invPos = NextFrontBlockFinder.findStorageBlockNextTo(world, dir, ier.extractorPos);
        TileEntity container = world.func_175625_s(invPos);
        if (container != null) {
            container.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, dir).ifPresent(iItemHandler -> {
                iItemHandler.extractItem(ier.slotIndex, 1, false);
            });
        }
    }

    public ItemExtractionResult getFirstItemToExtract(BlockPos extractorPos) {
        Direction dir = world.func_180495_p(extractorPos).func_177229_b(BlockProperties.FACING);
        BlockPos invPos = NextFrontBlockFinder.findStorageBlockNextTo(world, dir, extractorPos);
        TileEntity container = world.func_175625_s(invPos);
        // Cleared first so a call that finds nothing returns null instead of the previous call's
        // result.
        ier = null;
        if (container != null) {
            container.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, dir).ifPresent(iItemHandler -> {
                // these two block types are only extracted from their first slot
                if (world.func_180495_p(invPos).func_177230_c() == Blocks.field_150460_al || world.func_180495_p(invPos).func_177230_c() == Blocks.field_222424_lM) {
                    // Only slot 0 is looked at here, so an empty slot 0 leaves ier null even if
                    // other slots hold items.
                    ItemStack stack = iItemHandler.getStackInSlot(0);
                    if (stack.func_77973_b() != Items.field_190931_a) {
                        ier = new ItemExtractionResult(stack.func_77946_l(), extractorPos, 0);
                    }
                } else {
                    int slotCount = iItemHandler.getSlots();
                    // Index order, first non-empty slot wins: with slots [empty, 3 of one item, 5
                    // of another] the result records slotIndex 1.
                    for (int internalIndex = 0; internalIndex < slotCount; ++internalIndex) {
                        ItemStack stack = iItemHandler.getStackInSlot(internalIndex);
                        if (stack.func_77973_b() != Items.field_190931_a) {
                            ier = new ItemExtractionResult(stack.func_77946_l(), extractorPos, internalIndex);
                            break;
                        }
                    }
                }
            });
        }
        return ier;
    }


    /**
     * Tries to put one item into the first slot behind the placer that is empty or holds the same
     * item below its max stack size and takes it. Returns true as soon as a slot takes it, and false
     * when none does or there is no container or handler.
     */
    public boolean tryPlaceItemInBlock(BlockPos placerPos, ItemStack item) {
        Direction dir = world.func_180495_p(placerPos).func_177229_b(BlockProperties.FACING);
        BlockPos invPos = NextFrontBlockFinder.findStorageBlockNextTo(world, dir, placerPos);
        TileEntity container = world.func_175625_s(invPos);
        placeResult = false;
        if (container != null) {
            item.func_190920_e(1);
            container.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, dir).ifPresent(iItemHandler -> {
                int slotCount = iItemHandler.getSlots();
                for (int internalIndex = 0; internalIndex < slotCount; ++internalIndex) {
                    ItemStack stack = iItemHandler.getStackInSlot(internalIndex);
                    // Empty slots and slots already holding the same item below func_77976_d both
                    // get an insert attempt, in index order. With slots [full of X, empty, partly
                    // X], an X lands in slot 1.
                    if (stack.func_77973_b() == Items.field_190931_a) {
                        placeResult = iItemHandler.insertItem(internalIndex, item, false).func_190926_b();
                        // A rejected insert leaves placeResult false and the loop tries the next
                        // slot, so true comes back only if some slot took the item.
                        if (placeResult) break;
                    } else if (stack.func_77973_b() == item.func_77973_b() && stack.func_190916_E() < stack.func_77976_d()) {
                        placeResult = iItemHandler.insertItem(internalIndex, item, false).func_190926_b();
                        if (placeResult) break;
                    }
                }
            });
        }
        return placeResult;
    }

    public ItemStack getPlacerFilter(BlockPos curPlacer) {
        if (world == null) {
            GlobalFuncs.msg("world is null");
        }
        TileEntity te = world.func_175625_s(curPlacer);
        item = ItemStack.field_190927_a;
        if (te != null && te instanceof tile_entity_placer) {
            tile_entity_placer tep = ((tile_entity_placer) te);
            tep.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(iItemHandler -> {
                item = iItemHandler.getStackInSlot(0);
            });
        }
        return item;
    }
}
