// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
    private final ContainerType<?> type;
    public final int windowId;
    public final List<Slot> inventorySlots = new ArrayList<Slot>();

    protected Container(ContainerType<?> type, int windowId) {
        this.type = type;
        this.windowId = windowId;
    }

    public ContainerType<?> getType() {
        return type;
    }

    /** addSlot */
    protected Slot func_75146_a(Slot slot) {
        // Only appends here; Minecraft also sets the slot's number and adds a tracked stack entry
        // for it.
        inventorySlots.add(slot);
        return slot;
    }

    /** transferStackInSlot (shift-click) */
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(PlayerEntity player);
}
