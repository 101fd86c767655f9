// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /** Sets the draw colour; the stand-in draws nothing, so there is nothing to tint. */
    public static void color4f(float red, float green, float blue, float alpha) {
    }
}
