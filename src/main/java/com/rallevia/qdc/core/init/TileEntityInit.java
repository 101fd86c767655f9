/*
 * Declares one deferred register for tile entity types and seven lazily built entries, each
 * pairing a tile entity constructor reference with the block or blocks that may host it. Each
 * entry's supplier calls get() on a BlockInit object, so the types can only be built after those
 * blocks are registered. Deferring the build in a supplier keeps that get() call out of class
 * loading. The public RegistryObject fields are the handles the rest of the mod uses to look up
 * each type once registration has run.
 */
package com.rallevia.qdc.core.init;

import com.rallevia.qdc.common.entities.tile_entities.tile_entity_controller;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extractor;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_player_transporter;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers every tile entity type of the mod under the "rallevia" namespace. The string
 * passed to register is the registry id, not the field name.
 */
public class TileEntityInit {

	/**
	 * Static initialisers run top to bottom, so this register has to be declared before the
	 * register calls below that use it.
	 */
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "rallevia");

	/**
	 * The lambda is only invoked when the register fires, so BLOCK_ITEM_CONTROLLER.get() is
	 * resolved after blocks exist instead of during class loading.
	 */
	public static final RegistryObject<TileEntityType<tile_entity_controller>> TILE_ENTITY_CONTROLLER = TILE_ENTITY_TYPE.register("tile_entity_controller",
		() -> TileEntityType.Builder.func_223042_a(tile_entity_controller::new, new Block[]{BlockInit.BLOCK_ITEM_CONTROLLER.get()}).func_206865_a(null));

	public static final RegistryObject<TileEntityType<tile_entity_extractor>> TILE_ENTITY_EXTRACTOR = TILE_ENTITY_TYPE.register("tile_entity_extractor",
			() -> TileEntityType.Builder.func_223042_a(tile_entity_extractor::new, new Block[]{BlockInit.BLOCK_ITEM_EXTRACTOR.get()}).func_206865_a(null));

	public static final RegistryObject<TileEntityType<tile_entity_placer>> TILE_ENTITY_PLACER = TILE_ENTITY_TYPE.register("tile_entity_placer",
			() -> TileEntityType.Builder.func_223042_a(tile_entity_placer::new, new Block[]{BlockInit.BLOCK_ITEM_PLACER.get()}).func_206865_a(null));

	/**
	 * The id says extender node, but the only block attached is BLOCK_ITEM_DIRECT_EXTENDER, so
	 * this type is created only for that block.
	 */
	public static final RegistryObject<TileEntityType<tile_entity_extender_node>> TILE_ENTITY_EXTENDER_NODE = TILE_ENTITY_TYPE.register("tile_entity_extender_node",
			() -> TileEntityType.Builder.func_223042_a(tile_entity_extender_node::new, new Block[]{BlockInit.BLOCK_ITEM_DIRECT_EXTENDER.get()}).func_206865_a(null));

	public static final RegistryObject<TileEntityType<tile_entity_corner>> TILE_ENTITY_CORNER = TILE_ENTITY_TYPE.register("tile_entity_corner",
			() -> TileEntityType.Builder.func_223042_a(tile_entity_corner::new, new Block[]{BlockInit.BLOCK_ITEM_CORNER.get()}).func_206865_a(null));

	/**
	 * Registered under the id "tile_entity_corner_split", not a name matching the field, and one
	 * type serves three blocks, so corner, extender and side split blocks all create a
	 * tile_entity_split.
	 */
	public static final RegistryObject<TileEntityType<tile_entity_split>> TILE_ENTITY_SPLIT = TILE_ENTITY_TYPE.register("tile_entity_corner_split",
			() -> TileEntityType.Builder.func_223042_a(tile_entity_split::new, new Block[]{
					BlockInit.BLOCK_ITEM_CORNER_SPLIT.get(),
					BlockInit.BLOCK_ITEM_EXTENDER_SPLIT.get(),
					BlockInit.BLOCK_ITEM_SIDE_SPLIT.get()
					}).func_206865_a(null));
	
	/**
	 * Unlike the other entries, the host block is BLOCK_PLAYER_TRANSPORTER rather than a
	 * BLOCK_ITEM_ entry.
	 */
	public static final RegistryObject<TileEntityType<tile_entity_player_transporter>> TILE_ENTITY_PLAYER_TRANSPORTER = TILE_ENTITY_TYPE.register("tile_entity_player_transporter",
			() -> TileEntityType.Builder.func_223042_a(tile_entity_player_transporter::new, new Block[]{BlockInit.BLOCK_PLAYER_TRANSPORTER.get()}).func_206865_a(null));

}
