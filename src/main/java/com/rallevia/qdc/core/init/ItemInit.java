/*
 * Registers the mod's items in the "rallevia" namespace: the three anti-gravity wand items, and
 * one BlockItem for each BlockInit block except the two ray blocks. Every item gets
 * RalleVia.QdcTransportItemGroup through func_200916_a, and only the wands also pass 1 to
 * func_200917_a. The block item suppliers call .get() on BlockInit's RegistryObjects when the item
 * registry fires. That depends on Forge filling blocks before items, and renaming or removing a
 * block there breaks the matching line here.
 */
package com.rallevia.qdc.core.init;

import com.rallevia.qdc.RalleVia;
import com.rallevia.qdc.common.items.item_anti_gravity_wand;
import com.rallevia.qdc.common.items.item_anti_gravity_wand_bottom;
import com.rallevia.qdc.common.items.item_anti_gravity_wand_top;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInit {
    /**
     * Uses the same namespace as BlockInit, so each block item's id below equals its block's id.
     * The wand ids exist only here.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rallevia");

    /**
     * The registry strings write "antigravity" as one word, while the class names split it with an
     * underscore. The strings, not the class names, are the ids.
     */
    public static final RegistryObject<item_anti_gravity_wand> ITEM_ANTIGRAVITY_WAND = ITEMS.register("item_antigravity_wand", () -> new item_anti_gravity_wand(new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup).func_200917_a(1)));
    public static final RegistryObject<item_anti_gravity_wand_top> ITEM_ANTIGRAVITY_WAND_TOP = ITEMS.register("item_antigravity_wand_top", () -> new item_anti_gravity_wand_top(new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup).func_200917_a(1)));
    public static final RegistryObject<item_anti_gravity_wand_bottom> ITEM_ANTIGRAVITY_WAND_bottom = ITEMS.register("item_antigravity_wand_bottom", () -> new item_anti_gravity_wand_bottom(new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup).func_200917_a(1)));

    /**
     * Each block item gets default properties plus the item group, and no func_200917_a call. The
     * block comes from the BlockInit entry with the same registry name.
     */
    public static final RegistryObject<BlockItem> BLOCK_ITEM_CONTROLLER = ITEMS.register("block_item_controller", () -> new BlockItem(BlockInit.BLOCK_ITEM_CONTROLLER.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
    public static final RegistryObject<BlockItem> BLOCK_ITEM_EXTRACTOR = ITEMS.register("block_item_extractor", () -> new BlockItem(BlockInit.BLOCK_ITEM_EXTRACTOR.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
    public static final RegistryObject<BlockItem> BLOCK_ITEM_PLACER = ITEMS.register("block_item_placer", () -> new BlockItem(BlockInit.BLOCK_ITEM_PLACER.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));

    /**
     * The four connector block items follow the same pattern. Their ids match
     * block_item_direct_extender, block_item_corner, block_item_corner_split and
     * block_item_side_split in BlockInit.
     */
    public static final RegistryObject<BlockItem> BLOCK_ITEM_DIRECT_EXTENDER = ITEMS.register("block_item_direct_extender", () -> new BlockItem(BlockInit.BLOCK_ITEM_DIRECT_EXTENDER.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
    public static final RegistryObject<BlockItem> BLOCK_ITEM_CORNER = ITEMS.register("block_item_corner", () -> new BlockItem(BlockInit.BLOCK_ITEM_CORNER.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
    public static final RegistryObject<BlockItem> BLOCK_ITEM_CORNER_SPLIT = ITEMS.register("block_item_corner_split", () -> new BlockItem(BlockInit.BLOCK_ITEM_CORNER_SPLIT.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
    public static final RegistryObject<BlockItem> BLOCK_ITEM_EXTENDER_SPLIT = ITEMS.register("block_item_extender_split", () -> new BlockItem(BlockInit.BLOCK_ITEM_EXTENDER_SPLIT.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
    public static final RegistryObject<BlockItem> BLOCK_ITEM_SIDE_SPLIT = ITEMS.register("block_item_side_split", () -> new BlockItem(BlockInit.BLOCK_ITEM_SIDE_SPLIT.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));

    /**
     * Block items for the two player transport blocks. Placing the first one puts down a
     * block_player_transporter, whose placement facing decides which direction it searches.
     */
    public static final RegistryObject<BlockItem> BLOCK_PLAYER_TRANSPORTER = ITEMS.register("block_player_transporter", () -> new BlockItem(BlockInit.BLOCK_PLAYER_TRANSPORTER.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
    public static final RegistryObject<BlockItem> BLOCK_PLAYER_TRANSPORT_PLATFORM = ITEMS.register("block_player_transport_platform", () -> new BlockItem(BlockInit.BLOCK_PLAYER_TRANSPORT_PLATFORM.get(), new Item.Properties().func_200916_a(RalleVia.QdcTransportItemGroup)));
}
