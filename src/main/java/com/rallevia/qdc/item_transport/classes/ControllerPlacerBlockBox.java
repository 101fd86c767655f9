/*
 * Tracks placer positions and mirrors each one into a PlacerTransferManager under that placer's
 * filter item, so tryPlaceItem can route a stack to the placers for its item. updateWorld must run
 * before add, remove, tryPlaceItem, updatePlacerFilter or getItemList, because both managers start
 * out null. fromSaveString only rebuilds the positions, so getItemList must then register them
 * with the current manager.
 */
package com.rallevia.qdc.item_transport.classes;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockInventoryManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ControllerPlacerBlockBox
{
	private List<BlockPos> nodes;
	private BlockInventoryManager blockInvManager;
	private PlacerTransferManager transferManager;

	public World world = null;

	public ControllerPlacerBlockBox()
	{
		nodes = new ArrayList<BlockPos>();
	}

	public void updateWorld(World world)
	{
		this.world = world;
		blockInvManager = new BlockInventoryManager(world);
		// A new transfer manager starts with only its empty default entry, so earlier
		// registrations are lost until getItemList runs again.
		transferManager = new PlacerTransferManager(world, blockInvManager);
	}

	public boolean tryPlaceItem(ItemStack item)
	{
		return transferManager.tryPlaceItem(item);
	}
	
	public void displayNodes()
	{
		for (BlockPos pos : nodes)
		{
			GlobalFuncs.msg(pos.toString());
		}
	}

	/**
	 * Removing first and then adding moves a placer whose filter changed from its old item's entry
	 * to the entry for its new item.
	 */
	public void updatePlacerFilter(BlockPos placerPos){
		transferManager.removePlacer(placerPos);
		transferManager.addPlacer(blockInvManager.getPlacerFilter(placerPos), placerPos);
	}
	
	/**
	 * Registers every placer node with the transfer manager under its filter item
	 */
	public void getItemList(){
		// Nothing here skips placers that are already registered, so call this once per fresh
		// transfer manager.
		for (BlockPos placerPos : nodes){
			transferManager.addPlacer(blockInvManager.getPlacerFilter(placerPos), placerPos);
		}
	}

	// block box methods do not differ from needed block box methods

	public boolean hasChildNodes()
	{
		if (nodes.size() > 0)
		{
			return true;
		}
		return false;
	}

	// getters
	public List<BlockPos> getChildNodes()
	{
		return nodes;
	}

	// list manipulation
	public void add(BlockPos placerPos)
	{
		// only add if it isnt there already
		if (indexOf(placerPos) == -1)
		{
			nodes.add(placerPos);
			if (placerPos == null)
				GlobalFuncs.msg("placerpos null");
			// Registration happens only on the first add of a position, so repeated adds never
			// list the same placer twice.
			transferManager.addPlacer(blockInvManager.getPlacerFilter(placerPos), placerPos);
		}
	}

	public void remove(BlockPos pos)
	{
		if (indexOf(pos) > -1)
		{
			nodes.remove(pos);
			transferManager.removePlacer(pos);
		}
	}

	private int indexOf(BlockPos pos)
	{
		return nodes.indexOf(pos);
	}

	public void fromSaveString(String str)
	{
		// Only the position list is rebuilt; the transfer manager keeps whatever it held.
		nodes = new ArrayList<BlockPos>();

		String[] parts = str.split("_");
		for (String s : parts)
		{
			String[] innerParts = s.split(",");
			if (innerParts.length == 3)
			{
				int x = Integer.parseInt(innerParts[0]);
				int y = Integer.parseInt(innerParts[1]);
				int z = Integer.parseInt(innerParts[2]);
				nodes.add(new BlockPos(x, y, z));
			}
		}
	}

	public String toSaveString()
	{
		String res = "";

		for (BlockPos pos : nodes)
		{
			res += pos.func_177958_n() + ",";
			res += pos.func_177956_o() + ",";
			res += pos.func_177952_p() + "_";
		}
		return res;
	}
}
