// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
// Rendering is not rebuilt: each draw call prints what it draws.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

import java.util.List;

public class Screen extends AbstractGui {
    protected final ITextComponent title;
    /** minecraft */
    protected Minecraft field_230706_i_;
    /** width */
    protected int field_230708_k_;
    /** height */
    protected int field_230709_l_;
    /** font */
    protected FontRenderer field_230712_o_;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    /** The game sizes a screen as it opens it. */
    public void init(Minecraft mc, int width, int height) {
        field_230706_i_ = mc;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230712_o_ = mc.fontRenderer;
    }

    /** render */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    /** renderBackground: dims the world behind */
    public void func_230446_a_(MatrixStack matrixStack) {
        System.out.println("[draw] dimmed background");
    }

    /** renderTooltip */
    public void func_243308_b(MatrixStack matrixStack, List<ITextComponent> tooltips, int mouseX, int mouseY) {
        for (ITextComponent line : tooltips) {
            System.out.println("[draw] tooltip \"" + line.getString() + "\" at (" + mouseX + ", " + mouseY + ")");
        }
    }
}
