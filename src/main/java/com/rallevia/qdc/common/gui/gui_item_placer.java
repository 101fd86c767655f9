/*
 * Screen for container_item_placer: it draws the placer_bg texture centred in the window and
 * writes both black labels in the background pass, leaving the foreground-label pass and the
 * dimming hook empty. Its render runs that empty hook, then the parent's drawing, then
 * func_230459_a_ with the mouse position, so that last call's output lands on top.
 */
package com.rallevia.qdc.common.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.rallevia.qdc.common.containers.container_item_placer;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class gui_item_placer extends ContainerScreen<container_item_placer>
{
    private ResourceLocation BG = new ResourceLocation("rallevia", "textures/guis/placer_bg.png");

    public gui_item_placer(container_item_placer screenContainer, PlayerInventory inv, ITextComponent titleIn)
    {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    public void func_243308_b(MatrixStack matrixStack, List<ITextComponent> tooltips, int mouseX, int mouseY) {
        super.func_243308_b(matrixStack, tooltips, mouseX, mouseY);
    }

    // Foreground labels are drawn in the background layer instead
    @Override
    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
    }

    // No background dimming
    @Override
    public void func_230446_a_(MatrixStack matrixStack) {
    }

    private void writeString(MatrixStack matrixStack, String text, int x, int y)
    {
        this.field_230712_o_.func_238421_b_(matrixStack, text, x, y, Color.black.getRGB());
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // Resets the tint to opaque white so the texture keeps its own colours.
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_230706_i_.func_110434_K().func_110577_a(this.BG);
        
        // Centres on getXSize and getYSize, not on the 215 by 170 drawn below; e.g. a width of 427
        // and an xSize of 176 give relX (427-176)/2 = 125, the half pixel dropped.
        int relX = (this.field_230708_k_ - this.getXSize()) / 2;
        int relY = (this.field_230709_l_ - this.getYSize()) / 2;
        int[] vals = new int[]{0,0,215,170};

        this.func_238463_a_(matrixStack, relX, relY, 0.0f, 0.0f, vals[2], vals[3], vals[2], vals[3]);
        // Label positions are offsets from relX and relY, so they follow the centred panel.
        writeString(matrixStack, "Item Filter", relX+10,relY+10);
        writeString(matrixStack, "Inventory:", relX+10, relY+55);
    }
}
