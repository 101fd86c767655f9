// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
// Rendering is not rebuilt: each draw call prints what it draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
    /** drawString */
    public static void func_238476_c_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int colour) {
        font.func_238421_b_(matrixStack, text, x, y, colour);
    }

    /** blit: a width by height part of the bound texture at (x, y) */
    public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.println("[draw] texture part " + width + "x" + height + " at (" + x + ", " + y + ")");
    }
}
