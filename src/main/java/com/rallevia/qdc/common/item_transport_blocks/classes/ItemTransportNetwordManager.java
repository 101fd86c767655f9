/*
 * Tracks the current extractor and placer of one network, each advanced by getNext on its
 * ControllerExtractorBlockBox, and reads the current placer's filter. getNextPlacer has to run
 * before getPlacerFilter so that curPlacer holds a position.
 */
package com.rallevia.qdc.common.item_transport_blocks.classes;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.item_transport.classes.ControllerExtractorBlockBox;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;

public class ItemTransportNetwordManager {
    private ControllerExtractorBlockBox extractors;
    private ControllerExtractorBlockBox placers;
    private World world;
    private BlockPos curExtractor;
    private BlockPos curPlacer;
    private ItemStack filter;

    public ItemTransportNetwordManager(World world, ControllerExtractorBlockBox extractors, ControllerExtractorBlockBox placers) {
        this.world = world;
        this.extractors = extractors;
        this.placers = placers;
    }

    public void getNextExtractor() {
        curExtractor = extractors.getNext();
    }

    public void getNextPlacer() {
        curPlacer = placers.getNext();
    }

    public ItemStack getPlacerFilter() {
        TileEntity te = world.func_175625_s(curPlacer);
        // Set inside the capability lambda, since lambdas cannot assign locals. It is reset here
        // at each call so a missing placer or handler does not return the previous filter.
        filter = ItemStack.field_190927_a;
        // instanceof is false for a null tile entity, so no separate null check is needed.
        if (te instanceof tile_entity_placer) {
            tile_entity_placer tep = ((tile_entity_placer) te);
            tep.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(iItemHandler -> {
                filter = iItemHandler.getStackInSlot(0);
            });
        }
        return filter;
    }


}
