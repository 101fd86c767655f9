/*
 * Holds a duplicate-free, insertion-ordered list of block positions and persists it as text. Each
 * position is saved as three comma-separated numbers followed by "_". For example, "1,2,3_4,5,6_"
 * loads two positions. The empty piece after the final "_" is skipped, like any piece without
 * exactly three fields, and a non-numeric field throws NumberFormatException.
 */
package com.rallevia.qdc.item_transport.classes;

import com.rallevia.qdc.Globals.GlobalFuncs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class BlockBox
{
	private List<BlockPos> nodes;

	public BlockBox()
	{
		nodes = new ArrayList<BlockPos>();
	}

	public void displayNodes()
	{
		for (BlockPos pos : nodes)
		{
			GlobalFuncs.msg(pos.toString());
		}
	}

	public boolean hasChildNodes()
	{
		if (nodes.size() > 0)
		{
			return true;
		}
		return false;
	}
	
	//getters
	public List<BlockPos> getChildNodes()
	{
		// This is the live list, so changes a caller makes through it bypass the duplicate check
		// in add.
		return nodes;
	}

	//list manipulation
	public void add(BlockPos pos)
	{
		//only add if it isnt there already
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

	//save string methods, unpack the data
	public void fromSaveString(String str)
	{
		// The list is replaced, not cleared, so a list fetched earlier through getChildNodes keeps
		// its old positions.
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
