// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
// Rendering is not rebuilt: each draw call prints what it draws.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class ItemRenderer {
    /** renderItemIntoGUI */
    public void func_175042_a(ItemStack stack, int x, int y) {
        System.out.println("[draw] item " + stack + " at (" + x + ", " + y + ")");
    }
}
