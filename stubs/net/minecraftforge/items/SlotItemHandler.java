// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/** A container slot backed by a slot of an item handler. */
public class SlotItemHandler extends Slot {
    private static final IInventory NONE = new IInventory() {
        @Override
        public ItemStack getStackInSlot(int index) {
            return ItemStack.field_190927_a;
        }

        @Override
        public void setInventorySlotContents(int index, ItemStack stack) {
        }
    };
    private final IItemHandler handler;

    public SlotItemHandler(IItemHandler handler, int index, int xPos, int yPos) {
        super(NONE, index, xPos, yPos);
        this.handler = handler;
    }

    @Override
    public ItemStack getStack() {
        return handler.getStackInSlot(index);
    }

    @Override
    public void putStack(ItemStack stack) {
        ((IItemHandlerModifiable) handler).setStackInSlot(index, stack);
    }
}
