// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
// Rendering is not rebuilt: each draw call prints what it draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class FontRenderer {
    /** drawString; returns the text's width */
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int colour) {
        System.out.println("[draw] text \"" + text + "\" at (" + (int) x + ", " + (int) y + ") colour " + String.format("#%08x", colour));
        return text.length() * 6;
    }
}
