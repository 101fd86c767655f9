/*
 * Checks that loading the mod registers its content: the counts of its blocks, items and tile
 * entity types, the placer container type under its name, the wand as the item of the stack
 * RalleVia.QdcTransportItemGroup.func_78016_d gives, and a screen for the placer container.
 */
package com.rallevia.qdc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rallevia.qdc.common.gui.gui_item_placer;
import com.rallevia.qdc.core.init.ContainerTypesInit;
import com.rallevia.qdc.core.init.ItemInit;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadingTest {
    private static long countOwn(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.getNamespace().equals("rallevia")).count();
    }

    @Test
    void loadingRegistersTheContentAndBindsThePlacerScreen() {
        // Only the first Game instance loads the mod, so these counts hold whichever test runs
        // first.
        Game game = new Game();
        assertEquals(12, countOwn(ForgeRegistries.BLOCKS));
        assertEquals(13, countOwn(ForgeRegistries.ITEMS));
        assertEquals(7, countOwn(ForgeRegistries.TILE_ENTITIES));
        assertSame(ContainerTypesInit.PLACER_CONTAINER_TYPE.get(), ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("rallevia", "placer_container")));
        assertSame(ItemInit.ITEM_ANTIGRAVITY_WAND.get(), RalleVia.QdcTransportItemGroup.func_78016_d().func_77973_b());
        // ScreenManager must map the placer container, made with window id 1 and an empty buffer,
        // to a gui_item_placer.
        assertTrue(ScreenManager.createScreen(ContainerTypesInit.PLACER_CONTAINER_TYPE.get().create(1, game.player.inventory, new PacketBuffer()),
                game.player.inventory, new StringTextComponent("placer")) instanceof gui_item_placer);
    }
}
