// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * A chest's or furnace's inventory, offered on every side through the item-handler capability. A
 * furnace's result slot takes nothing put in from outside.
 */
public class LockableTileEntity extends TileEntity {
    public final ItemStackHandler items;
    private final LazyOptional<IItemHandler> handler;

    public LockableTileEntity(TileEntityType<?> type, int slots, int resultSlot) {
        super(type);
        items = new ItemStackHandler(slots) {
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                return slot != resultSlot;
            }
        };
        handler = LazyOptional.of(() -> items);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? handler.<T>cast() : super.getCapability(cap, side);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        nbt.func_218657_a("Items", items.serializeNBT());
        return super.func_189515_b(nbt);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        items.deserializeNBT(nbt.func_74775_l("Items"));
        super.func_230337_a_(state, nbt);
    }
}
