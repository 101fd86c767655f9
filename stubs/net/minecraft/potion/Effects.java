// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.potion;

public class Effects {
    /** BLINDNESS */
    public static final Effect field_76440_q = new Effect();
}
