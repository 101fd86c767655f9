/*
 * Server-side tile entity that drives item transport between the extractor and placer nodes
 * registered to it. On each tick it first links the world into both child boxes, then paces its
 * work with a tick counter. On a work tick it asks Qdc_Api to approve its particle cost, takes the
 * first item the extractors offer, and extracts that item and pays the particles only if a placer
 * accepts it. Children are sorted into the extractor or placer box by the type of tile entity
 * found at each position. Both boxes and the optional direct child position are saved to and
 * loaded from NBT.
 */
package com.rallevia.qdc.common.entities.tile_entities;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.RalleVia;
import com.rallevia.qdc.core.init.TileEntityInit;
import com.rallevia.qdc.item_transport.classes.ControllerExtractorBlockBox;
import com.rallevia.qdc.item_transport.classes.ControllerPlacerBlockBox;
import com.rallevia.qdc.item_transport.classes.ItemExtractionResult;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class tile_entity_controller extends TileEntity implements ITickableTileEntity {
	private ControllerExtractorBlockBox extractor_children = new ControllerExtractorBlockBox();
	private ControllerPlacerBlockBox placer_children = new ControllerPlacerBlockBox();
	public BlockPos child = null;
	public boolean hasChild = false;
	private boolean isWorldUpdated = false;
	/**
	 * With maxTickCount 2, tickCount climbs 0 to 1 to 2 on idle ticks and the third tick attempts
	 * a transfer, so at most one attempt is made every three ticks.
	 */
	private final int maxTickCount = 2;
	private int tickCount = 0;
	/**
	 * Raised around the transfer so that a re-entrant tick during the work does not start a second
	 * transfer.
	 */
	private boolean isWorking = false;
	/**
	 * Cost of one successful transfer: a single NATURE item of
	 * RalleVia.item_transportEnergyCharge.
	 */
	private ParticleCollection particleCollection;

	public tile_entity_controller() {
		super(TileEntityInit.TILE_ENTITY_CONTROLLER.get());
		particleCollection = new ParticleCollection();
		particleCollection.add(new ParticleItem(ENUMS.ParticleType.NATURE, RalleVia.item_transportEnergyCharge));
	}

	public void displayData() {
		GlobalFuncs.line();
		GlobalFuncs.msg("extractors");
		extractor_children.displayNodes();
		GlobalFuncs.line();
		GlobalFuncs.msg("placers");
		placer_children.displayNodes();
	}

	@Override
	public void func_73660_a() {
		// All transport work is skipped when the world's field_72995_K flag is set.
		if(!this.field_145850_b.field_72995_K) {
			// Until both boxes have been given this world through the else branch below, no
			// transfer runs; the first qualifying tick after load only performs that wiring.
			if (placer_children.world == this.field_145850_b) {
					// Work needs func_175640_z to be true at the controller's own position and no
					// transfer in progress.
					if (this.field_145850_b.func_175640_z(this.func_174877_v()) && !this.isWorking) {
						// extract item from a block and place it in another
						// wait for X ticks between loops
						if (this.tickCount < this.maxTickCount) {
							this.tickCount++;
						} else if(Qdc_Api.requestParticleRemove(this.particleCollection) == true){
						// Prevent multiple calls in a tick.
						this.isWorking = true;
						// The counter resets only once the particle request is approved; if the
						// request fails, tickCount stays at 2 and the request is retried on every
						// following tick.
						this.tickCount = 0;
						
							// A null result means no extractor currently offers an item, so the
							// tick ends with nothing moved and nothing paid.
							ItemExtractionResult ier = extractor_children.findFirstItem();
							if (ier != null) {
								// The placer is tried first, so an item leaves its extractor and
								// the particles are removed only after a placer has taken it.
								if (placer_children.tryPlaceItem(ier.item) == true) {
									extractor_children.extractItemFromBlock(ier);
									Qdc_Api.removeParticles(this.particleCollection);
								}
							}	
						this.isWorking = false;
						}
					}
			} else if (this.field_145850_b != null) {
				updateNodeWorldContainer();
				placer_children.getItemList();
			}
		}
	}

	/**
	 * Gives both boxes this world, which makes the world check in the tick pass from then on.
	 */
	public void updateNodeWorldContainer() {
		extractor_children.updateWorld(this.field_145850_b);
		placer_children.updateWorld(this.field_145850_b);
	}

	public void updatePlacerFilter(BlockPos placerPos) {
		placer_children.updatePlacerFilter(placerPos);
	}

	// extended children
	public void addExtendedChildren(List<BlockPos> childList) {
		// Each position is classified by the tile entity currently at it; positions that are
		// neither extractor nor placer (type -1) are ignored.
		for (BlockPos pos : childList) {
			int nodeType = getNodeType(pos);

			// add the child according to type
			if (nodeType == 0) {
				// Block Extractor

				this.extractor_children.add(pos);

			} else if (nodeType == 1) {
				// Block Placer

				this.placer_children.add(pos);
				// update placers controller position
				updatePlacerWithControllerPos(pos);
			}
		}
		// Debug output listing both boxes after every addition.
		GlobalFuncs.line();
		GlobalFuncs.line();
		GlobalFuncs.msg("extractors");
		extractor_children.displayNodes();
		GlobalFuncs.line();
		GlobalFuncs.msg("placers");
		placer_children.displayNodes();

		this.func_70296_d();
	}

	/**
	 * Only a tile_entity_placer at the position is told this controller's position; anything else
	 * there is left alone.
	 */
	private void updatePlacerWithControllerPos(BlockPos placerPos) {
		TileEntity te = field_145850_b.func_175625_s(placerPos);
		if (te instanceof tile_entity_placer) {
			tile_entity_placer tep = (tile_entity_placer) te;
			tep.setControllerPos(this.func_174877_v());
		}
	}

	/**
	 * Classification uses the tile entity present now, so a position whose tile entity is no
	 * longer an extractor or placer falls into neither branch and stays in its box.
	 */
	public void removeExtendedChildren(List<BlockPos> childList) {
		for (BlockPos pos : childList) {
			int nodeType = getNodeType(pos);

			// remove the child according to type
			if (nodeType == 0) {
				// Block Extractor

				this.extractor_children.remove(pos);

			} else if (nodeType == 1) {
				// Block Placer

				this.placer_children.remove(pos);
			}
		}
		this.func_70296_d();
	}

	// direct child
	public void setDirectChild(BlockPos pos) {
		this.hasChild = true;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// Stores a new BlockPos built from the coordinates instead of keeping the caller's
		// instance.
		this.child = new BlockPos(x, y, z);

		this.func_70296_d();
	}

	public void clearDirectChild() {
		this.hasChild = false;
		this.child = null;
		this.func_70296_d();
	}

	// control functions
	/*
	 * node type goes as so: 0 = block extractor 1 = block placer
	 */
	private int getNodeType(BlockPos childNode) {
		// -1 stays the result when the tile entity at the position is neither an extractor nor a
		// placer.
		int result = -1;
		if (this.field_145850_b.func_175625_s(childNode) instanceof tile_entity_extractor) {
			// found extractor
			result = 0;
		} else if (this.field_145850_b.func_175625_s(childNode) instanceof tile_entity_placer) {
			// found placer
			result = 1;
		}

		return result;
	}

	// Data serialization
	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		// Both boxes are stored as strings produced by toSaveString, and fromSaveString parses
		// them back on load.
		compound.func_74778_a("extractor_children", extractor_children.toSaveString());
		compound.func_74778_a("placer_children", placer_children.toSaveString());

		// Child coordinates are written only when hasChild is set; has_child tells the loader
		// whether to read them.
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
		return super.func_189515_b(compound);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		String extractor_data = nbt.func_74779_i("extractor_children");
		String placer_data = nbt.func_74779_i("placer_children");
		this.extractor_children.fromSaveString(extractor_data);
		this.placer_children.fromSaveString(placer_data);

		// Reads the child coordinates only when has_child was saved as true, mirroring the save
		// branch.
		if (nbt.func_74767_n("has_child")) {
			this.hasChild = true;
			int x = nbt.func_74762_e("child_x");
			int y = nbt.func_74762_e("child_y");
			int z = nbt.func_74762_e("child_z");
			this.child = new BlockPos(x, y, z);
		} else {
			this.hasChild = false;
		}
		super.func_230337_a_(state, nbt);
	}
}
