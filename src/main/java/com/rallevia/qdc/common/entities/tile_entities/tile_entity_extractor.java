/*
 * Holds an extractor's optional parent link, which setDirectParent and clearDirectParent change
 * and which func_189515_b and func_230337_a_ save and restore as a has_parent flag plus three
 * integer coordinates.
 */
package com.rallevia.qdc.common.entities.tile_entities;

import com.rallevia.qdc.core.init.TileEntityInit;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;

public class tile_entity_extractor   extends TileEntity
{
	public BlockPos parent = null;
	public boolean hasParent = false;
	
	/**
	 * Accepts any tile entity type, while the no-argument form always uses TILE_ENTITY_EXTRACTOR.
	 */
	public tile_entity_extractor(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}

	public tile_entity_extractor(){
		this(TileEntityInit.TILE_ENTITY_EXTRACTOR.get());
	}
	
	public void setDirectParent(BlockPos pos){
		hasParent = true;
		// Copies the coordinates into a new BlockPos rather than keeping the caller's object.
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

		if (hasParent){
			x = parent.func_177958_n(); y = parent.func_177956_o();  z = parent.func_177952_p();
			compound.func_74757_a("has_parent", true);
			// Unlike the node classes, the parent coordinates go under x_pos, y_pos and z_pos.
			compound.func_74768_a("x_pos", x);
			compound.func_74768_a("y_pos", y);
			compound.func_74768_a("z_pos", z);
		} else
			compound.func_74757_a("has_parent", false);

		return super.func_189515_b(compound);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		int x; int y; int z;

		// When has_parent is false, parent itself is not cleared, only the flag.
		if ((nbt.func_74767_n("has_parent"))){
			hasParent = true;
			x = nbt.func_74762_e("x_pos");
			y = nbt.func_74762_e("y_pos");
			z = nbt.func_74762_e("z_pos");
			parent = new BlockPos(x, y, z);
		} else
			{hasParent = false;}
		super.func_230337_a_(state, nbt);
	}

}
