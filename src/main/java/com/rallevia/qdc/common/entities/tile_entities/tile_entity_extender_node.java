/*
 * Keeps one node of a tree of item-transport blocks: a direct child, a direct parent, and a
 * BlockBox set of every position reachable below this node. A change to that set starts in a
 * WithSender method, which stamps a fresh millisecond id and passes the same list to the parent
 * through NodeFunctions. The parent relays it upward through the id-taking methods. func_189515_b
 * writes the set and both links to NBT, and func_230337_a_ reads them back.
 */
package com.rallevia.qdc.common.entities.tile_entities;

import com.rallevia.qdc.common.item_transport_blocks.classes.NodeFunctions;
import com.rallevia.qdc.core.init.TileEntityInit;
import com.rallevia.qdc.item_transport.classes.BlockBox;

import java.time.ZonedDateTime;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;

public class tile_entity_extender_node extends TileEntity
{
	/**
	 * Holds every node below this one, not just the direct child, and is saved as one string under
	 * "children".
	 */
	private BlockBox children = new BlockBox();
	public BlockPos child = null;
	public boolean hasChild = false;
	public BlockPos parent = null;
	public boolean hasParent = false;
	/**
	 * Id of the last change this node started. It is not written to NBT, so it is 0 after a load,
	 * and relaying nodes never set it.
	 */
	public long msgId;
	
	public tile_entity_extender_node()
	{
		super(TileEntityInit.TILE_ENTITY_EXTENDER_NODE.get());
	}	
	
	public boolean hasChildNodes() {
		return children.hasChildNodes();
	}

	public List<BlockPos> getChildNodes(){
		return children.getChildNodes();
	}
	
	/**
	 * Starts a new add. For example, at 5000 ms the id becomes 5000, the positions join children,
	 * and the list is sent to the parent under id 5000, which applies it unless its own msgId is
	 * also 5000.
	 */
	public void addExtendedChildrenWithSender(List<BlockPos> childList){
		msgId = ZonedDateTime.now().toInstant().toEpochMilli();
		for (BlockPos pos : childList)
			children.add(pos);
		if (hasParent)
			NodeFunctions.sendAddChildNodesToParent(msgId, field_145850_b, parent, childList);
		this.func_70296_d();
	}
	
	// Messages carrying this node's own id have already been applied here and are not forwarded again
	public void addExtendedChildren(long id, List<BlockPos> childList) {
		if (msgId != id){
			for (BlockPos pos : childList)
				children.add(pos);
			if (hasParent)
				NodeFunctions.sendAddChildNodesToParent(id, field_145850_b, parent, childList);
		}
		// func_70296_d runs even when the message was skipped.
		this.func_70296_d();
	}
	
	/**
	 * Same flow as addExtendedChildrenWithSender, but the list is removed locally and forwarded
	 * upward under a fresh id.
	 */
	public void removeExtendedChildrenWithSender(List<BlockPos> childList){
		msgId = ZonedDateTime.now().toInstant().toEpochMilli();
		for (BlockPos pos : childList) 
			children.remove(pos);
		if (hasParent)
			NodeFunctions.sendRemoveChildNodesToParent(msgId, field_145850_b, parent, childList);
		this.func_70296_d();
	}
	
	public void removeExtendedChildren(long id, List<BlockPos> childList){
		// The id is forwarded unchanged, so a removal that travels back to its originating node
		// stops there.
		if (msgId != id){
			for (BlockPos pos : childList) 
				children.remove(pos);
			if (hasParent)
				NodeFunctions.sendRemoveChildNodesToParent(id, field_145850_b, parent, childList);
		}
		this.func_70296_d();
	}
	
	public void setDirectChild(BlockPos pos){
		hasChild = true;
		// Builds a new BlockPos from the coordinates instead of keeping the caller's object.
		child = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		this.func_70296_d();
	}
	
	public void clearDirectChild(){
		// The flag and the position are cleared together, so func_189515_b never reads a null
		// child while the flag is set.
		hasChild = false;
		child = null;
		this.func_70296_d();
	}
	
	public void setDirectParent(BlockPos pos){
		hasParent = true;
		parent = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		this.func_70296_d();
	}
	
	public void clearDirectParent(){
		hasParent = false;
		parent = null;
		this.func_70296_d();
	}

	
	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		int x; int y; int z;
		
		// The set is written unconditionally, so func_230337_a_ always has a "children" key to
		// read.
		compound.func_74778_a("children", children.toSaveString());
		
		// Coordinates are written under separate keys only while the link exists, and the has_
		// flag tells the reader whether to look for them.
		if (hasChild){
			x = child.func_177958_n(); y = child.func_177956_o();  z = child.func_177952_p();
			compound.func_74768_a("child_x", x);
			compound.func_74768_a("child_y", y);
			compound.func_74768_a("child_z", z);
			compound.func_74757_a("has_child", true);
		} else {
			compound.func_74757_a("has_child", false);
		}

		if (hasParent){
			x = parent.func_177958_n(); y = parent.func_177956_o();  z = parent.func_177952_p();
			compound.func_74757_a("has_parent", true);
			compound.func_74768_a("parent_x", x);
			compound.func_74768_a("parent_y", y);
			compound.func_74768_a("parent_z", z);
		} else {
			compound.func_74757_a("has_parent", false);
		}
		
		
		return super.func_189515_b(compound);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		String data;
		int x; int y; int z;
		
		data = nbt.func_74779_i("children");
		children.fromSaveString(data);

		// When the flag is false, only the flag is reset, and child keeps whatever position it
		// held before.
		if ((nbt.func_74767_n("has_child"))){
			hasChild = true;
			x = nbt.func_74762_e("child_x");
			y = nbt.func_74762_e("child_y");
			z = nbt.func_74762_e("child_z");
			child = new BlockPos(x, y, z);
		} else
			{hasChild = false;}
		
		if ((nbt.func_74767_n("has_parent"))){
			hasParent = true;
			x = nbt.func_74762_e("parent_x");
			y = nbt.func_74762_e("parent_y");
			z = nbt.func_74762_e("parent_z");
			parent = new BlockPos(x, y, z);
		} else
			{hasParent = false;}
		
		super.func_230337_a_(state, nbt);
	}
	
}
