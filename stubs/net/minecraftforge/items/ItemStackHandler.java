// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Item slots of up to 64 each (less when the item stacks lower). */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.withSize(size, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        ItemStack existing = stacks.get(slot);
        if (!isItemValid(slot, stack)) {
            return stack;
        }
        int room = Math.min(64, stack.func_77976_d());
        if (!existing.func_190926_b()) {
            // Only the item is compared; Forge also requires matching tags and copies them, which
            // these new stacks lose.
            if (existing.func_77973_b() != stack.func_77973_b()) {
                return stack;
            }
            room -= existing.func_190916_E();
        }
        if (room <= 0) {
            return stack;
        }
        int moved = Math.min(room, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b()) {
                stacks.set(slot, new ItemStack(stack.func_77973_b(), moved));
            } else {
                existing.grow(moved);
            }
            onContentsChanged(slot);
        }
        return moved == stack.func_190916_E() ? ItemStack.field_190927_a : new ItemStack(stack.func_77973_b(), stack.func_190916_E() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int taken = Math.min(Math.min(amount, existing.func_77976_d()), existing.func_190916_E());
        if (taken <= 0) {
            return ItemStack.field_190927_a;
        }
        if (!simulate) {
            int left = existing.func_190916_E() - taken;
            stacks.set(slot, left == 0 ? ItemStack.field_190927_a : new ItemStack(existing.func_77973_b(), left));
            onContentsChanged(slot);
        }
        return new ItemStack(existing.func_77973_b(), taken);
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {
    }

    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        // Forge writes an Items list of full stacks, each with a Slot number; this layout differs
        // and saves no tags.
        nbt.func_74768_a("Size", stacks.size());
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                CompoundNBT slot = new CompoundNBT();
                slot.func_74778_a("id", String.valueOf(ForgeRegistries.ITEMS.getKey(stacks.get(i).func_77973_b())));
                slot.func_74768_a("Count", stacks.get(i).func_190916_E());
                nbt.func_218657_a("Slot" + i, slot);
            }
        }
        return nbt;
    }

    public void deserializeNBT(CompoundNBT nbt) {
        // Forge calls onLoad after reading; this stub has no such hook.
        stacks = NonNullList.withSize(nbt.contains("Size") ? nbt.func_74762_e("Size") : stacks.size(), ItemStack.field_190927_a);
        for (int i = 0; i < stacks.size(); i++) {
            if (nbt.contains("Slot" + i)) {
                CompoundNBT slot = nbt.func_74775_l("Slot" + i);
                String[] id = slot.func_74779_i("id").split(":");
                stacks.set(i, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id[0], id[1])), slot.func_74762_e("Count")));
            }
        }
    }
}
