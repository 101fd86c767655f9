// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.common;

public final class ToolType {
    public static final ToolType PICKAXE = new ToolType();
}
