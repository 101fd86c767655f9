// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    private final Map<Hand, ItemStack> held = new EnumMap<Hand, ItemStack>(Hand.class);
    private final Map<Effect, EffectInstance> effects = new HashMap<Effect, EffectInstance>();

    public LivingEntity(World world) {
        super(world);
    }

    /** getHeldItem */
    public ItemStack func_184586_b(Hand hand) {
        ItemStack stack = held.get(hand);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void setHeldItem(Hand hand, ItemStack stack) {
        held.put(hand, stack);
    }

    /** addPotionEffect */
    public boolean func_195064_c(EffectInstance effect) {
        // Replaces any existing effect of this kind and always returns true; Minecraft merges with
        // it and can return false.
        effects.put(effect.getPotion(), effect);
        return true;
    }

    public EffectInstance getActivePotionEffect(Effect effect) {
        return effects.get(effect);
    }
}
