// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package com.mojang.blaze3d.matrix;

/** The render transform; nothing is transformed in the stand-in. */
public class MatrixStack {
}
