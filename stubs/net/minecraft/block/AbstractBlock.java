// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public abstract class AbstractBlock {
    protected final Properties properties;

    public AbstractBlock(Properties properties) {
        this.properties = properties;
    }

    /** What a block is made of and how it behaves; kept, not simulated. */
    public static class Properties {
        public final Material material;
        public float hardness, resistance;
        public boolean blocksMovement = true, solid = true, variableOpacity;
        public ToolType harvestTool;

        private Properties(Material material) {
            this.material = material;
        }

        /** create */
        public static Properties func_200945_a(Material material) {
            return new Properties(material);
        }

        /** hardnessAndResistance */
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        /** doesNotBlockMovement */
        public Properties func_200942_a() {
            blocksMovement = false;
            return this;
        }

        /** notSolid */
        public Properties func_226896_b_() {
            solid = false;
            return this;
        }

        /** variableOpacity */
        public Properties func_208770_d() {
            variableOpacity = true;
            return this;
        }

        public Properties harvestTool(ToolType tool) {
            harvestTool = tool;
            return this;
        }
    }
}
