// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.item;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem: air when empty */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    public void grow(int n) {
        count += n;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().maxStackSize;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return item == null || item == Items.field_190931_a || count <= 0;
    }

    /** copy */
    public ItemStack func_77946_l() {
        return func_190926_b() ? field_190927_a : new ItemStack(item, count);
    }

    /** getTextComponent */
    public ITextComponent func_151000_E() {
        // Brackets the registry name; Minecraft brackets the display name, coloured by rarity,
        // with a hover tooltip.
        return new StringTextComponent("[" + func_77973_b() + "]");
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
