/*
 * Records the stack found at an extractor slot together with the extractor position and slot
 * index, then calls func_190920_e(1) on the passed-in stack rather than the stored one.
 */
package com.rallevia.qdc.item_transport.classes;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ItemExtractionResult
{
	public ItemStack item;
	public BlockPos extractorPos;
	public int slotIndex;

	public ItemExtractionResult(ItemStack item, BlockPos pos, int slotIndex)
	{
		this.item = item.func_77946_l();
		this.extractorPos = pos;
		this.slotIndex = slotIndex;

		item.func_190920_e(1);
	}

}
