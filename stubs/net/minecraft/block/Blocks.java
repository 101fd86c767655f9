// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /** AIR */
    public static final Block field_150350_a = register("air", plain());
    /** STONE */
    public static final Block field_150348_b = register("stone", plain());
    /** REDSTONE_BLOCK: powers the blocks beside it */
    public static final Block field_150451_bX = register("redstone_block", plain());
    /** CHEST */
    public static final Block field_150486_ae = register("chest", new ContainerBlock(27, -1));
    /** FURNACE */
    public static final Block field_150460_al = register("furnace", new ContainerBlock(3, 2));
    /** BLAST_FURNACE */
    public static final Block field_222424_lM = register("blast_furnace", new ContainerBlock(3, 2));

    private static Block plain() {
        return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f));
    }

    private static Block register(String name, Block block) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
    }
}
