/*
 * Draws a small overlay: the wand's item icon with a green "On " or red "Off " label to its right,
 * chosen on every call from a flag read off mc.field_71439_g; drawOverlay is static and needs no
 * instance.
 */
package com.rallevia.qdc.common.gui.classes;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.rallevia.qdc.core.init.ItemInit;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class Gui_Overlay_Render_Funcs extends Screen
{
    /**
     * Built once at class load, so the wand item must be obtainable before drawOverlay is first
     * called.
     */
    private static ItemStack icon = new ItemStack(ItemInit.ITEM_ANTIGRAVITY_WAND.get());

    protected Gui_Overlay_Render_Funcs(ITextComponent title)
    {
        super(title);
    }


    // Draws the wand icon with the player's no-gravity state next to it
    public static void drawOverlay(Minecraft mc, MatrixStack ms)
    {
        mc.func_175599_af().func_175042_a(icon, 0, 70);
        if (mc.field_71439_g.func_189652_ae()) {
            mc.field_71456_v.func_238476_c_(ms, mc.field_71456_v.func_175179_f(), "On ", 16, 76, Color.green.getRGB());
        } else {
            mc.field_71456_v.func_238476_c_(ms, mc.field_71456_v.func_175179_f(), "Off ", 16, 76, Color.RED.getRGB());
        }

    }
}
