/*
 * Holds a one-slot item inventory, a parent link and a controller position. The inventory is
 * exposed as the item-handler capability. Whenever its slot changes, the placer calls func_70296_d
 * and asks the tile_entity_controller at controller, if one is found there, to update its filter
 * for this placer. Inventory, parent and controller are saved to and loaded from NBT, with the
 * controller written only while a parent is set.
 */
package com.rallevia.qdc.common.entities.tile_entities;

import com.rallevia.qdc.core.init.TileEntityInit;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class tile_entity_placer extends TileEntity
{
	/**
	 * Set through setControllerPos or on load, and while it is null no controller hears of slot
	 * changes.
	 */
	public BlockPos controller = null;
	public BlockPos parent = null;
	public boolean hasParent = false;

	public ItemStackHandler itemHandler = createHandler();
	
	/**
	 * Created once, so every capability request gets this same optional wrapping itemHandler.
	 */
	private LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemHandler);
	
	public tile_entity_placer(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}

	public tile_entity_placer(){
		this(TileEntityInit.TILE_ENTITY_PLACER.get());
	}
	
	private ItemStackHandler createHandler() {
		// Index 0 is the only valid slot.
		return new ItemStackHandler(1) {

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				// Adds no rule of its own and defers entirely to ItemStackHandler.
				return super.insertItem(slot, stack, simulate);
			}
			
			// Tells the controller to refresh its filter for this placer whenever the slot changes
			@Override
			protected void onContentsChanged(int slot) {
				tile_entity_placer.this.func_70296_d();	
				if (controller != null) {
					// The block at controller may no longer be a controller, so the type is
					// checked before the cast.
					TileEntity te = tile_entity_placer.this.field_145850_b.func_175625_s(controller);
					if ((te != null) && (te instanceof tile_entity_controller)) {
						tile_entity_controller tec = (tile_entity_controller) te;
						tec.updatePlacerFilter(tile_entity_placer.this.func_174877_v());
					}
				}
			}
		
		};
	}


	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// The side is ignored, so every side gets the same inventory.
		if (cap.equals(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY))
			return handler.cast();

		return super.getCapability(cap, side);
	}
	
	/**
	 * Keeps the caller's object as is and, unlike the parent setters, does not call func_70296_d.
	 */
	public void setControllerPos(BlockPos controller) {
		this.controller = controller;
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
	public CompoundNBT func_189515_b(CompoundNBT tag) {
		int x; int y; int z;
		
		CompoundNBT compound = itemHandler.serializeNBT();
		// The inventory is stored as a nested compound under "inv".
		tag.func_218657_a("inv", compound);

		if (hasParent){
			x = parent.func_177958_n(); y = parent.func_177956_o();  z = parent.func_177952_p();
			tag.func_74757_a("has_parent", true);
			tag.func_74768_a("x_pos", x);
			tag.func_74768_a("y_pos", y);
			tag.func_74768_a("z_pos", z);
			// The controller keys sit inside the has_parent branch, so a placer without a parent
			// writes no has_controller flag at all.
			if (controller != null) {
				x = controller.func_177958_n(); y = controller.func_177956_o();  z = controller.func_177952_p();
				tag.func_74757_a("has_controller", true);
				tag.func_74768_a("x_pos_c", x);
				tag.func_74768_a("y_pos_c", y);
				tag.func_74768_a("z_pos_c", z);
			} else
				tag.func_74757_a("has_controller", false);
		} else
			tag.func_74757_a("has_parent", false);

		return super.func_189515_b(tag);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		int x; int y; int z;
		
		// The inventory is restored first, independent of the link flags.
		itemHandler.deserializeNBT(nbt.func_74775_l("inv"));

		if ((nbt.func_74767_n("has_parent"))){
			hasParent = true;
			x = nbt.func_74762_e("x_pos");
			y = nbt.func_74762_e("y_pos");
			z = nbt.func_74762_e("z_pos");
			parent = new BlockPos(x, y, z);
			// These reads do not check has_controller, but the has_controller branch below then
			// sets or clears controller, so its result is what remains.
			x = nbt.func_74762_e("x_pos_c");
			y = nbt.func_74762_e("y_pos_c");
			z = nbt.func_74762_e("z_pos_c");
			controller = new BlockPos(x, y, z);
		} else
			{hasParent = false;}

		if ((nbt.func_74767_n("has_controller"))){
			x = nbt.func_74762_e("x_pos_c");
			y = nbt.func_74762_e("y_pos_c");
			z = nbt.func_74762_e("z_pos_c");
			controller = new BlockPos(x, y, z);
		} else
			{controller = null; }

		super.func_230337_a_(state, nbt);
	}

}
