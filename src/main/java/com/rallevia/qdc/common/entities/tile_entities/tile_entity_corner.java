/*
 * Corner relay node in a tree of transport blocks. It keeps a BlockBox of descendant positions
 * plus an optional direct child and direct parent. A change that starts here, through the
 * WithSender methods, is stamped with the current epoch milliseconds and forwarded up through
 * NodeFunctions to the parent. The id-taking variants apply changes that arrive from below and
 * pass them further up with the same id, so each change climbs the chain until it reaches a node
 * with no parent. Children, child and parent are all persisted in NBT.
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
import net.minecraft.util.math.BlockPos;

public class tile_entity_corner extends TileEntity
{
	private BlockBox children = new BlockBox();
	public BlockPos child = null;
	public boolean hasChild = false;
	public BlockPos parent = null;
	public boolean hasParent = false;
	/**
	 * Id of the last change this node started; an incoming message carrying the same id is
	 * recognised as its own and is not applied again.
	 */
	public long msgId;
	
	public tile_entity_corner()
	{
		super(TileEntityInit.TILE_ENTITY_CORNER.get());
	}	
	
	// structure functions
	public boolean hasChildNodes() {
		return children.hasChildNodes();
	}
	public List<BlockPos> getChildNodes(){
		return children.getChildNodes();
	}
	
	// Extended Children
	public void addExtendedChildrenWithSender(List<BlockPos> childList) 
	{ 
		// Stamps this change with the current time so that nodes receiving it can tell it apart by
		// id.
		this.msgId = ZonedDateTime.now().toInstant().toEpochMilli();
		
		for (BlockPos pos : childList) {
			this.children.add(pos);
		}
		
		// Forwarding happens only when a parent is set, so a node without a parent ends the chain.
		if (this.hasParent) {
			NodeFunctions.sendAddChildNodesToParent(this.msgId, this.field_145850_b, this.parent, childList);
		}
		
		this.func_70296_d();
	}	
	
	public void addExtendedChildren(long id, List<BlockPos> childList) {

		// Example: this node starts a change stamped 1000 and forwards it; if the chain brings id
		// 1000 back here, it matches msgId and is neither applied nor forwarded again, which
		// breaks the loop.
		if (this.msgId != id) {
			for (BlockPos pos : childList) {
				this.children.add(pos);
			}
			if (this.hasParent) {
				// Passes on the original id rather than a new one, so every node in the chain
				// compares against the stamp of the node that started the change.
				NodeFunctions.sendAddChildNodesToParent(id, this.field_145850_b, this.parent, childList);
			}
		}
		// Called even when the message was skipped because its id matched.
		this.func_70296_d();
	}
	
	public void removeExtendedChildrenWithSender(List<BlockPos> childList) 
	{ 
		// Same stamping as for additions, so removals are guarded against loops by the same id
		// check.
		this.msgId = ZonedDateTime.now().toInstant().toEpochMilli();
		
		for (BlockPos pos : childList) {
			this.children.remove(pos);
		}
		
		if (this.hasParent) {
			NodeFunctions.sendRemoveChildNodesToParent(this.msgId, this.field_145850_b, this.parent, childList);
		}			
		this.func_70296_d();	}	
		
	public void removeExtendedChildren(long id, List<BlockPos> childList) 
	{ 

		// Skips a removal that this node started itself, using the same id match as
		// addExtendedChildren.
		if (this.msgId != id) {
			for (BlockPos pos : childList) {
				this.children.remove(pos);
			}
			if (this.hasParent) {
				NodeFunctions.sendRemoveChildNodesToParent(id, this.field_145850_b, this.parent, childList);
			}
		}
		this.func_70296_d();
	}	
	
	
	
	
	public void setDirectChild(BlockPos pos) {
		this.hasChild = true;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		this.child = new BlockPos(x, y, z);

		this.func_70296_d();
	}
	public void clearDirectChild() {
		this.hasChild = false;
		this.child = null;
		this.func_70296_d();
	}
	
	/**
	 * Setting a parent is what enables upward forwarding of child changes.
	 */
	public void setDirectParent(BlockPos pos) {
		this.hasParent = true;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		this.parent = new BlockPos(x, y, z);
		this.func_70296_d();
	}
	public void clearDirectParent() {
		this.hasParent = false;
		this.parent = null;
		this.func_70296_d();
	}
	

	// Data serialization
	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		// The child box is saved as a string; child and parent coordinates are written only when
		// their flags are set.
		compound.func_74778_a("children", children.toSaveString());

		if (this.hasChild) {
			int x = child.func_177958_n();
			int y = child.func_177956_o();
			int z = child.func_177952_p();
			compound.func_74768_a("child_x", x);
			compound.func_74768_a("child_y", y);
			compound.func_74768_a("child_z", z);
			compound.func_74757_a("has_child", true);
		} else {
			compound.func_74757_a("has_child", false);
		}

		if (this.hasParent) {
			int x = parent.func_177958_n();
			int y = parent.func_177956_o();
			int z = parent.func_177952_p();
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
		// Restores the child box first, then child and parent positions guarded by their saved
		// flags, mirroring the save order of keys.
		String data = nbt.func_74779_i("children");
		children.fromSaveString(data);

		if (nbt.func_74767_n("has_child")) {
			this.hasChild = true;
			int x = nbt.func_74762_e("child_x");
			int y = nbt.func_74762_e("child_y");
			int z = nbt.func_74762_e("child_z");
			this.child = new BlockPos(x, y, z);
		} else {
			this.hasChild = false;
		}

		if (nbt.func_74767_n("has_parent")) {
			this.hasParent = true;
			int x = nbt.func_74762_e("parent_x");
			int y = nbt.func_74762_e("parent_y");
			int z = nbt.func_74762_e("parent_z");
			this.parent = new BlockPos(x, y, z);
		} else {
			this.hasParent = false;
		}

		super.func_230337_a_(state, nbt);

	}
}
