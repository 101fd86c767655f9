/*
 * Registers the mod's blocks under the "rallevia" namespace through a Forge DeferredRegister. Each
 * entry pairs a registry name with a supplier that builds the block from one Material and shares
 * the hardness and resistance constants, so changing either constant affects every block here.
 * ItemInit builds block items from these RegistryObjects, which works because Forge fills the
 * block registry before the item registry.
 */
package com.rallevia.qdc.core.init;

import com.rallevia.qdc.common.item_transport_blocks.block_item_controller;
import com.rallevia.qdc.common.item_transport_blocks.block_item_corner;
import com.rallevia.qdc.common.item_transport_blocks.block_item_corner_split;
import com.rallevia.qdc.common.item_transport_blocks.block_item_direct_extender;
import com.rallevia.qdc.common.item_transport_blocks.block_item_extender_split;
import com.rallevia.qdc.common.item_transport_blocks.block_item_extractor;
import com.rallevia.qdc.common.item_transport_blocks.block_item_extractor_placer_ray;
import com.rallevia.qdc.common.item_transport_blocks.block_item_placer;
import com.rallevia.qdc.common.item_transport_blocks.block_item_ray;
import com.rallevia.qdc.common.item_transport_blocks.block_item_side_split;
import com.rallevia.qdc.common.player_transport_blocks.block_player_transport_platform;
import com.rallevia.qdc.common.player_transport_blocks.block_player_transporter;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All blocks are created lazily when the "rallevia" registry fires, not when this class
 * loads.
 */
public class BlockInit {
    /**
     * The namespace here matches the one in ItemInit, so a block and its block item registered
     * under the same string share one id.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rallevia");
    /**
     * Both constants are passed to func_200948_a for every block below. Changing one changes all
     * twelve blocks.
     */
    private static final int hardness = 3;
    private static final int resistance = 16;

    /**
     * Each RegistryObject holds its block only after the supplier has run during registration.
     * Calling .get() on it earlier has no block to return.
     */
    public static final RegistryObject<block_item_controller> BLOCK_ITEM_CONTROLLER = BLOCKS.register("block_item_controller", () -> new block_item_controller(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_item_extractor> BLOCK_ITEM_EXTRACTOR = BLOCKS.register("block_item_extractor", () -> new block_item_extractor(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_item_placer> BLOCK_ITEM_PLACER = BLOCKS.register("block_item_placer", () -> new block_item_placer(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));

    /**
     * Registry names equal the class names. Block items in ItemInit reuse the same strings.
     */
    public static final RegistryObject<block_item_direct_extender> BLOCK_ITEM_DIRECT_EXTENDER = BLOCKS.register("block_item_direct_extender", () -> new block_item_direct_extender(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_item_corner> BLOCK_ITEM_CORNER = BLOCKS.register("block_item_corner", () -> new block_item_corner(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_item_corner_split> BLOCK_ITEM_CORNER_SPLIT = BLOCKS.register("block_item_corner_split", () -> new block_item_corner_split(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_item_extender_split> BLOCK_ITEM_EXTENDER_SPLIT = BLOCKS.register("block_item_extender_split", () -> new block_item_extender_split(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_item_side_split> BLOCK_ITEM_SIDE_SPLIT = BLOCKS.register("block_item_side_split", () -> new block_item_side_split(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));

    /**
     * These two ray blocks are the only entries without harvestTool(ToolType.PICKAXE), though they
     * keep the same Material, hardness and resistance. ItemInit registers no block item for either
     * of them.
     */
    public static final RegistryObject<block_item_ray> BLOCK_ITEM_RAY = BLOCKS.register("block_item_ray", () -> new block_item_ray(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_item_extractor_placer_ray> BLOCK_ITEM_EXTRACTOR_PLACER_RAY = BLOCKS.register("block_item_extractor_placer_ray", () -> new block_item_extractor_placer_ray(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(hardness, resistance)));

    /**
     * The transporter and platform use the same properties as the item blocks.
     * block_player_transporter finds the platform it teleports to through NextFrontBlockFinder.
     */
    public static final RegistryObject<block_player_transporter> BLOCK_PLAYER_TRANSPORTER = BLOCKS.register("block_player_transporter", () -> new block_player_transporter(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));
    public static final RegistryObject<block_player_transport_platform> BLOCK_PLAYER_TRANSPORT_PLATFORM = BLOCKS.register("block_player_transport_platform", () -> new block_player_transport_platform(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, resistance)));

}
