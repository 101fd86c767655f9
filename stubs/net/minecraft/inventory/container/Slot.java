// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final IInventory inventory;
    protected final int index;
    public final int xPos, yPos;

    public Slot(IInventory inventory, int index, int xPos, int yPos) {
        this.inventory = inventory;
        this.index = index;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    public ItemStack getStack() {
        return inventory.getStackInSlot(index);
    }

    public void putStack(ItemStack stack) {
        // Minecraft also calls onSlotChanged here, marking the inventory dirty; this stub does
        // not.
        inventory.setInventorySlotContents(index, stack);
    }
}
