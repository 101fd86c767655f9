/*
 * Works like the extender node but has two direct children, a and b, picked by a nodeID argument.
 * The BlockBox set holds every position below the node. The WithSender methods stamp a millisecond
 * id and push each add or remove to the parent via NodeFunctions, and the id-taking methods relay
 * it upward. func_189515_b and func_230337_a_ save and restore the set and all three links under
 * their own keys.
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

public class tile_entity_split  extends TileEntity
{
	/**
	 * Shared by both branches, so positions below a and below b land in one set with no record of
	 * which branch they came from.
	 */
	private BlockBox children = new BlockBox();
	public BlockPos child_a = null;
	public boolean hasChild_a = false;
	public BlockPos child_b = null;
	public boolean hasChild_b = false;
	public BlockPos parent = null;
	public boolean hasParent = false;
	/**
	 * Not saved to NBT, so it is 0 after a load, and only methods that start a change set it.
	 */
	public long msgId;

	public tile_entity_split()
	{
		super(TileEntityInit.TILE_ENTITY_SPLIT.get());
	}	
	
	public boolean hasChildNodes() {
		return children.hasChildNodes();
	}

	public List<BlockPos> getChildNodes(){
		return children.getChildNodes();
	}
	
	/**
	 * Starts a new add. For example, at 7000 ms the id becomes 7000, the list joins children, and
	 * the parent receives id 7000, relaying it further unless its own msgId equals 7000.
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
		// Called even when the id matched and nothing changed.
		this.func_70296_d();
	}
	
	/**
	 * Removal counterpart of addExtendedChildrenWithSender, which removes the list locally and
	 * sends it upward under a fresh id.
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
		// Forwarding the received id unchanged lets the originating node recognise its own removal
		// if it comes back.
		if (msgId != id){
			for (BlockPos pos : childList) 
				children.remove(pos);
			if (hasParent)
				NodeFunctions.sendRemoveChildNodesToParent(id, field_145850_b, parent, childList);
		}
		this.func_70296_d();
	}
	
	// nodeID 0 selects child a, any other value child b
	public void setDirectChild(BlockPos pos, int nodeID){
		if (nodeID == 0) {
			hasChild_a = true;
			// Copies the coordinates into a new BlockPos instead of keeping the caller's object.
			child_a = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		} else {
			hasChild_b = true;
			child_b = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		this.func_70296_d();
	}
	
	public void clearDirectChild(int nodeID){
		// Follows the same 0-or-other rule as setDirectChild, so the nodeID used to set a branch
		// also clears it.
		if (nodeID == 0) {
			hasChild_a = false;
			child_a = null;
		} else{
			hasChild_b = false;
			child_b = null;
		}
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
		
		// Written unconditionally, so loading always finds a "children" string.
		compound.func_74778_a("children", children.toSaveString());
		
		// Each branch is saved on its own. For example, a split with only child_b set writes
		// has_child_a false and the three child_b coordinates.
		if (hasChild_a){
			x = child_a.func_177958_n(); y = child_a.func_177956_o();  z = child_a.func_177952_p();
			compound.func_74768_a("child_a_x", x);
			compound.func_74768_a("child_a_y", y);
			compound.func_74768_a("child_a_z", z);
			compound.func_74757_a("has_child_a", true);
		} else {
			compound.func_74757_a("has_child_a", false);
		}
		
		if (hasChild_b){
			x = child_b.func_177958_n(); y = child_b.func_177956_o();  z = child_b.func_177952_p();
			compound.func_74768_a("child_b_x", x);
			compound.func_74768_a("child_b_y", y);
			compound.func_74768_a("child_b_z", z);
			compound.func_74757_a("has_child_b", true);
		} else {
			compound.func_74757_a("has_child_b", false);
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
		int x; int y; int z;
		
		String data;
		data = nbt.func_74779_i("children");
		children.fromSaveString(data);

		// Each flag is read on its own, and a false flag resets only that flag while the old
		// position stays in the field.
		if ((nbt.func_74767_n("has_child_a"))){
			hasChild_a = true;
			x = nbt.func_74762_e("child_a_x");
			y = nbt.func_74762_e("child_a_y");
			z = nbt.func_74762_e("child_a_z");
			child_a = new BlockPos(x, y, z);
		} else
			{hasChild_a = false; }
		
		if ((nbt.func_74767_n("has_child_b"))){
			hasChild_b = true;
			x = nbt.func_74762_e("child_b_x");
			y = nbt.func_74762_e("child_b_y");
			z = nbt.func_74762_e("child_b_z");
			child_b = new BlockPos(x, y, z);
		} else
			{hasChild_b = false; }

		if ((nbt.func_74767_n("has_parent"))){
			hasParent = true;
			x = nbt.func_74762_e("parent_x");
			y = nbt.func_74762_e("parent_y");
			z = nbt.func_74762_e("parent_z");
			parent = new BlockPos(x, y, z);
		} else
			{hasParent = false; }

		// The own keys are restored before the superclass reads its part of the same compound.
		super.func_230337_a_(state, nbt);
	}
	
}
