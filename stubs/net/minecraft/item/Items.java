// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** AIR, the empty stack's item */
    public static final Item field_190931_a = register("air");
    /** DIAMOND */
    public static final Item field_151045_i = register("diamond");
    /** COAL */
    public static final Item field_151044_h = register("coal");
    /** IRON_INGOT */
    public static final Item field_151042_j = register("iron_ingot");

    private static Item register(String name) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), new Item(new Item.Properties()));
    }
}
