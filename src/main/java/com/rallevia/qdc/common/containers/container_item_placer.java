/*
 * Container for the placer block's screen. It adds one slot for the placer's item handler at (99,
 * 28), but only when a tile entity is given and it exposes that capability. Below it come the 27
 * main player inventory slots in three rows and the 9 hotbar slots. The PacketBuffer constructor
 * builds its tile entity through getTileEntity and then goes through the main constructor.
 */
package com.rallevia.qdc.common.containers;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class container_item_placer extends Container {
	private final tile_entity_placer te;
	/**
	 * Horizontal and vertical spacing between inventory slots, in screen pixels.
	 */
	private final Point inventorySlotGap = new Point(23, 24);
	private PlayerEntity player;

	public container_item_placer(final int windowId, final PlayerInventory playerInventory, final tile_entity_placer te) {
		super(ContainerTypesInit.PLACER_CONTAINER_TYPE.get(), windowId);
		this.te = te;
		this.player = playerInventory.field_70458_d;

		// tile_entity inventory
		if (te != null) {
			te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> func_75146_a(new SlotItemHandler(h, 0, 99, 28)));
		}

		// player inventory
		int x = 0, y = 0;
		// Main inventory starts at index 9 because indices 0 to 8 are the hotbar, added
		// afterwards.
		int index = 9;

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// Example: with i = 1 and j = 2 the slot lands at x = 2*23+7 = 53 and y = 24+76 =
				// 100, for player index 9+9+2 = 20.
				x = (j * this.inventorySlotGap.x) + 7;
				y = (i * this.inventorySlotGap.y) + 76;
				this.func_75146_a(new Slot(playerInventory, index, x, y));
				index++;
			}
		}

		index = 0;
		for (int i = 0; i < 9; i++) {
			x = (i * this.inventorySlotGap.x) + 7;
			// The hotbar sits one row below the main grid, at y = 3*24+76 = 148.
			y = (3 * this.inventorySlotGap.y) + 76;
			this.func_75146_a(new Slot(playerInventory, index, x, y));
			index++;
		}
	}

	public ItemStack func_82846_b(PlayerEntity player, int index) {
		return ItemStack.field_190927_a;
	}

	public container_item_placer(final int windowId, final PlayerInventory playerInventory, final PacketBuffer data) {
		this(windowId, playerInventory, getTileEntity(playerInventory, data));
	}

	/**
	 * Returns a fresh tile_entity_placer each time, so the slot at (99, 28) is backed by that new
	 * instance's handler.
	 */
	public static tile_entity_placer getTileEntity(final PlayerInventory playerInventory, final PacketBuffer data) {
		return new tile_entity_placer();
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		return true;
	}
}
