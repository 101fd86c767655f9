// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class IngameGui extends AbstractGui {
    private final Minecraft mc;

    public IngameGui(Minecraft mc) {
        this.mc = mc;
    }

    /** getFontRenderer */
    public FontRenderer func_175179_f() {
        return mc.fontRenderer;
    }
}
