// Example host: does the game's part for the mod through the stand-in in stubs/.
import com.rallevia.qdc.RalleVia;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(RalleVia.class);
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Steve");
        player.func_225653_b_(0.5, 64, 0.5);
        world.logIn(player);

        String[] kinds = {"block", "item", "tile entity type", "container type"};
        ForgeRegistry<?>[] registries = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES, ForgeRegistries.CONTAINERS};
        for (int i = 0; i < registries.length; i++) {
            for (ResourceLocation name : registries[i].getKeys()) {
                if (name.getNamespace().equals(RalleVia.MOD_ID)) {
                    System.out.println(kinds[i] + " " + name);
                }
            }
        }
    }
}
