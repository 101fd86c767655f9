// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** The 36 main slots: 0 to 8 the hotbar, 9 to 35 the rows above. */
public class PlayerInventory implements IInventory {
    /** its player */
    public final PlayerEntity field_70458_d;
    private final NonNullList<ItemStack> main = NonNullList.withSize(36, ItemStack.field_190927_a);

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return main.get(index);
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        main.set(index, stack);
    }
}
