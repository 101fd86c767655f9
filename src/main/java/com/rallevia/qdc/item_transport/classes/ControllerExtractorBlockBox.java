package com.rallevia.qdc.item_transport.classes;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockInventoryManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Extractor positions of a controller, handed out one at a time in round-robin order.
 */
public class ControllerExtractorBlockBox
{
	private List<BlockPos> nodes;
	/**
	 * Starts at -1 so the first getNext returns index 0.
	 */
	private int curIndex = -1;
	public BlockInventoryManager blockInvManager;

	public ControllerExtractorBlockBox()
	{
		nodes = new ArrayList<BlockPos>();
	}

	//methods to update the world and manipulate items

	public void updateWorld(World world)
	{
		// blockInvManager stays null until this runs, so findFirstItem and extractItemFromBlock
		// need this called first.
		blockInvManager = new BlockInventoryManager(world);
	}
	public void displayNodes()
	{
		for (BlockPos pos : nodes)
		{
			GlobalFuncs.msg(pos.toString());
		}
	}
	public void extractItemFromBlock(ItemExtractionResult ier)
	{
		blockInvManager.extractItemFromBlock(ier);
	}

	/**
	 * Gets the next extractor node and looks for the first item to extract from it
	 * 
	 * @return the extraction result, or null if there are no nodes
	 */
	public ItemExtractionResult findFirstItem()
	{

		// Advances the rotation even when this node has nothing to extract, so the next call tries
		// the next node.
		BlockPos nextNode = getNext();
		//only look for an item if there is a node
		if (nextNode != null)
		{
			return blockInvManager.getFirstItemToExtract(nextNode);
		}
		return null;

	}

	//block box methods do not differ from needed block box methods

	public BlockPos getNext()
	{
		// Wraps to 0 when past the end, which also covers a list shortened by remove or
		// fromSaveString. With three nodes, calls return 0, 1, 2, 0. An empty list returns null
		// and leaves curIndex unchanged.
		if (nodes.size() > 0){
			curIndex++;
			if (curIndex >= nodes.size()){
				curIndex = 0;
			}
			return nodes.get(curIndex);
		}
		return null;
	}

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
	public void add(BlockPos pos)
	{
		// only add if it isnt there already
		if (indexOf(pos) == -1)
		{
			nodes.add(pos);
		}
	}

	public void remove(BlockPos pos)
	{
		if (indexOf(pos) > -1)
		{
			nodes.remove(pos);
		}
	}

	private int indexOf(BlockPos pos)
	{
		return nodes.indexOf(pos);
	}

	public void fromSaveString(String str)
	{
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
