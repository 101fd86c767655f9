// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public abstract class AbstractBlock {
    public AbstractBlock(Properties properties) {
    }

    /** What a block is made of and how it behaves; the stand-in simulates none of it. */
    public static class Properties {
        /** create */
        public static Properties func_200945_a(Material material) {
            return new Properties();
        }

        /** hardnessAndResistance */
        public Properties func_200948_a(float hardness, float resistance) {
            return this;
        }

        /** doesNotBlockMovement */
        public Properties func_200942_a() {
            return this;
        }

        /** notSolid */
        public Properties func_226896_b_() {
            return this;
        }

        /** variableOpacity */
        public Properties func_208770_d() {
            return this;
        }

        public Properties harvestTool(ToolType tool) {
            return this;
        }
    }
}
