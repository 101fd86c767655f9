// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import java.util.UUID;

/**
 * A player on the server, with the game's side of what a player does. Each action lands after the
 * world's next tick, as the game ticks between a player's actions.
 */
public class ServerPlayerEntity extends PlayerEntity {
    private final ServerWorld serverWorld;

    public ServerPlayerEntity(ServerWorld world, String name) {
        super(world, name);
        this.serverWorld = world;
    }

    /** sendMessage: the chat line the player sees */
    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        System.out.println("[chat to " + getName() + "] " + message.getString());
    }

    /** Places a block item at pos while looking that way. */
    public void placeBlock(Item item, BlockPos pos, Direction looking) {
        serverWorld.tick();
        Block block = ((BlockItem) item).getBlock();
        BlockState state = block.func_196258_a(new BlockItemUseContext(looking));
        serverWorld.func_175656_a(pos, state);
        block.func_180633_a(serverWorld, pos, state, this, new ItemStack(item));
    }

    /** Right-clicks the block at pos with that hand. */
    public ActionResultType rightClickBlock(BlockPos pos, Hand hand) {
        serverWorld.tick();
        BlockState state = serverWorld.func_180495_p(pos);
        return state.func_177230_c().func_225533_a_(state, serverWorld, pos, this, hand, new BlockRayTraceResult(pos));
    }

    /** Right-clicks with the item held in that hand. */
    public ActionResult<ItemStack> useItem(Hand hand) {
        serverWorld.tick();
        return func_184586_b(hand).func_77973_b().func_77659_a(serverWorld, this, hand);
    }

    /** Breaks the block at pos, unless a BreakEvent listener cancels it. */
    public boolean breakBlock(BlockPos pos) {
        serverWorld.tick();
        BlockState state = serverWorld.func_180495_p(pos);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(state);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        state.func_177230_c().func_176208_a(serverWorld, pos, state, this);
        serverWorld.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        return true;
    }

    /** Puts a stack into a slot of the open container. */
    public void putInOpenContainer(int slot, ItemStack stack) {
        serverWorld.tick();
        openContainer.inventorySlots.get(slot).putStack(stack);
    }
}
