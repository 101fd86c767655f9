package com.rallevia.qdc.item_transport.classes;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockInventoryManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Groups placer positions by filter item and picks a placer for each item to be placed. Entry 0 is
 * the default entry made in the constructor.
 */
public class PlacerTransferManager
{

	private World world;
	private List<PlacerTransferItem> transferItemList;
	private BlockInventoryManager blockInvManager;

	public PlacerTransferManager(World world, BlockInventoryManager blockInvManager)
	{
		this.world = world;
		this.blockInvManager = blockInvManager;
		transferItemList = new ArrayList<PlacerTransferItem>();

		//necessary default empty item, used if there are no applicable items
		transferItemList.add(new PlacerTransferItem(new ItemStack(Items.field_190931_a)));
	}

	public void displayData()
	{
		for (PlacerTransferItem pti : transferItemList)
		{
			GlobalFuncs.line();
			GlobalFuncs.msg(pti.item.func_151000_E().getString());
			for (BlockPos bp : pti.placerList)
			{
				GlobalFuncs.msg(bp.toString());
			}
		}
	}
	/**
	 * Try to place an item into a placer
	 * 
	 * @param item the item to place
	 * @return true if a placer placed the item
	 */
	public boolean tryPlaceItem(ItemStack item)
	{
		// getPlacerItem falls back to entry 0 when nothing matches. Entry 0 has no placers unless
		// some were added with the default item as filter, and those placers then also receive
		// every item no other entry matches.
		PlacerTransferItem pti = getPlacerItem(item);

		if (pti == null)
		{
			return false;
		}

		return pti.tryPlaceItem(item);
	}

	/**
	 * Adds a placer to the list
	 * 
	 * This should be called when the filter is updated or the placer block is
	 * added also called when the filter push/pull is used
	 * 
	 * @param item the filter item of the placer
	 * @param placerPos the position of the placer
	 */
	public void addPlacer(ItemStack item, BlockPos placerPos)
	{
		//check for matching placerTransfer item
		PlacerTransferItem pti = getPlacerItem(item);
		//if no match found, make one and add it to the end of the list
		if (!pti.isItem(item))
		{
			// getPlacerItem returned entry 0 without a match, so a new entry is appended. Entries
			// are never removed, even after their last placer goes.
			transferItemList.add(new PlacerTransferItem(item));
			pti = transferItemList.get(transferItemList.size() - 1);
		}

		//add the placer pos the to placer transfer item
		pti.add(placerPos);

	}

	/**
	 * Removes a placer from the list
	 * 
	 * This should be called when the filter is updated or the placer block is
	 * removed
	 * 
	 * @param placerPos the position of the placer
	 */
	public void removePlacer(BlockPos placerPos)
	{
		for (PlacerTransferItem pti : transferItemList)
		{
			// Stops at the first entry holding the position, so a placer is expected under one
			// entry only.
			if (pti.hasPlacer(placerPos))
			{
				pti.remove(placerPos);
				return;
			}
		}

	}

	/**
	 * Goes through the list and if the item is found it returns that item
	 * 
	 * If no matching item is found, the default empty item is returned
	 * 
	 * @param item the item to look up
	 * @return the matching entry, or the default empty entry
	 */
	public PlacerTransferItem getPlacerItem(ItemStack item)
	{
		for (PlacerTransferItem pti : transferItemList)
		{
			if (pti.isItem(item))
			{
				return pti;
			}
		}

		//return empty item
		return transferItemList.get(0);
	}

	public class PlacerTransferItem
	{

		/**
		 * Kept at -1 so the next getNext starts at the first placer.
		 */
		public int index = -1;
		public ItemStack item;
		public List<BlockPos> placerList;

		public PlacerTransferItem(ItemStack item)
		{
			this.item = item.func_77946_l();
			placerList = new ArrayList<BlockPos>();
		}

		public boolean hasPlacers()
		{
			if (placerList.size() > 0)
			{
				return true;
			}
			return false;
		}

		public boolean isItem(ItemStack item)
		{
			if (this.item.func_77973_b() == item.func_77973_b())
			{
				return true;
			}

			return false;
		}

		public boolean hasPlacer(BlockPos placerPos)
		{
			if (placerList.indexOf(placerPos) > -1)
			{
				return true;
			}
			return false;
		}

		public boolean remove(BlockPos placerPos)
		{
			//when changing the placer list reset the index to start
			//this removes the chance of having a invalid index
			reset();

			return placerList.remove(placerPos);
		}

		public void add(BlockPos placerPos)
		{
			placerList.add(placerPos);
			reset();
		}

		public void reset()
		{
			index = -1;
		}

		/**
		 * Gets the next placerBlock
		 * 
		 * @return The blockPos of the placer block
		 */
		public BlockPos getNext()
		{
			// Throws on an empty placerList, because get(0) has nothing to return. Callers check
			// hasPlacers first.
			index++;
			if (index >= placerList.size())
			{
				index = 0;
			}
			return placerList.get(index);
		}

		/**
		 * Take a given item and try to place it through one of the placers for this item
		 * 
		 * @param item the item to place
		 * @return True if successful
		 */
		public boolean tryPlaceItem(ItemStack item)
		{
			if (!hasPlacers())
			{
				return false;
			}

			// Tries each placer at most once, continuing after the one last returned. With three
			// placers and index 1, the order is 2, 0, 1. index keeps the placer that succeeded, so
			// the next item starts after it.
			for (int i = 0; i < placerList.size(); i++)
			{
				BlockPos placerPos = getNext();
				if (blockInvManager.tryPlaceItemInBlock(placerPos, item))
					return true;
			}

			return false;
		}
	}
}
