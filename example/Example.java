// Example host: does the game's part for the mod through the stand-in in stubs/.
import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.rallevia.qdc.RalleVia;
import com.rallevia.qdc.core.init.ItemInit;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Loads RalleVia as the game would, logs Steve into a new world and prints every block, item, tile
 * entity type and container type the mod registered. It then builds a powered item network between
 * two chests, ticks the world nine times and prints both chests' first slots before and after.
 * Last, it uses the antigravity wand once and draws the HUD.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(RalleVia.class);
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Steve");
        player.func_225653_b_(0.5, 64, 0.5);
        world.logIn(player);

        // kinds[i] labels registries[i], so both arrays must keep the same length and order; only
        // names whose namespace is RalleVia.MOD_ID are printed.
        String[] kinds = {"block", "item", "tile entity type", "container type"};
        ForgeRegistry<?>[] registries = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES, ForgeRegistries.CONTAINERS};
        for (int i = 0; i < registries.length; i++) {
            for (ResourceLocation name : registries[i].getKeys()) {
                if (name.getNamespace().equals(RalleVia.MOD_ID)) {
                    System.out.println(kinds[i] + " " + name);
                }
            }
        }

        // An item network: a chest, an extractor, a powered controller, a side split, a placer and
        // a second chest. Blocks face the other way from where the player looks.
        Qdc_Api.setParticles(ENUMS.ParticleType.NATURE, 100f);
        // from sits right behind the extractor at (3, 64, -2) and to right behind the placer at
        // (3, 64, 2), and each of those nodes faces away from its chest.
        BlockPos from = new BlockPos(3, 64, -3), to = new BlockPos(3, 64, 3);
        world.func_175656_a(from, Blocks.field_150486_ae.func_176223_P());
        world.func_175656_a(to, Blocks.field_150486_ae.func_176223_P());
        // The block under the controller is what powers it; the transfer tests show that nothing
        // moves once it is gone.
        world.func_175656_a(new BlockPos(0, 63, 0), Blocks.field_150451_bX.func_176223_P());
        player.placeBlock(ItemInit.BLOCK_ITEM_CONTROLLER.get(), new BlockPos(0, 64, 0), Direction.WEST);
        player.placeBlock(ItemInit.BLOCK_ITEM_SIDE_SPLIT.get(), new BlockPos(3, 64, 0), Direction.WEST);
        player.placeBlock(ItemInit.BLOCK_ITEM_EXTRACTOR.get(), new BlockPos(3, 64, -2), Direction.NORTH);
        player.placeBlock(ItemInit.BLOCK_ITEM_PLACER.get(), new BlockPos(3, 64, 2), Direction.SOUTH);
        ItemStackHandler first = ((LockableTileEntity) world.func_175625_s(from)).items;
        ItemStackHandler second = ((LockableTileEntity) world.func_175625_s(to)).items;
        first.setStackInSlot(0, new ItemStack(Items.field_151045_i, 5));
        System.out.println("before: first chest " + first.getStackInSlot(0) + ", second chest " + second.getStackInSlot(0));
        // The transfer tests move one item every third tick, so nine ticks give three such steps
        // for the five items in the first chest.
        for (int tick = 0; tick < 9; tick++) {
            world.tick();
        }
        System.out.println("after 9 ticks: first chest " + first.getStackInSlot(0) + ", second chest " + second.getStackInSlot(0));

        // The antigravity wand, used once, and the HUD overlay that shows its state.
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(ItemInit.ITEM_ANTIGRAVITY_WAND.get()));
        player.useItem(Hand.MAIN_HAND);
        Minecraft.func_71410_x().renderHud();
    }
}
