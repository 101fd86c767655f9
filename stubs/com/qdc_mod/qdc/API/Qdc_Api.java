// Stand-in for the particle API of another mod (com.qdc_mod.qdc), which no registry serves: only what this mod calls.
package com.qdc_mod.qdc.API;

import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

import java.util.EnumMap;
import java.util.Map;

/** The particle store that pays for this mod's work; the game (here the host) fills it. */
public class Qdc_Api {
    private static final Map<ENUMS.ParticleType, Float> STORE = new EnumMap<ENUMS.ParticleType, Float>(ENUMS.ParticleType.class);

    public static void setParticles(ENUMS.ParticleType type, float amount) {
        STORE.put(type, amount);
    }

    public static float getParticles(ENUMS.ParticleType type) {
        Float amount = STORE.get(type);
        return amount == null ? 0f : amount;
    }

    private static Map<ENUMS.ParticleType, Float> totals(ParticleCollection cost) {
        Map<ENUMS.ParticleType, Float> totals = new EnumMap<ENUMS.ParticleType, Float>(ENUMS.ParticleType.class);
        for (ParticleItem item : cost.items) {
            Float sum = totals.get(item.type);
            totals.put(item.type, (sum == null ? 0f : sum) + item.amount);
        }
        return totals;
    }

    /** True when the store holds at least the cost of each kind. */
    public static boolean requestParticleRemove(ParticleCollection cost) {
        for (Map.Entry<ENUMS.ParticleType, Float> e : totals(cost).entrySet()) {
            if (getParticles(e.getKey()) < e.getValue()) {
                return false;
            }
        }
        return true;
    }

    /** Takes the cost from the store. */
    public static void removeParticles(ParticleCollection cost) {
        for (Map.Entry<ENUMS.ParticleType, Float> e : totals(cost).entrySet()) {
            setParticles(e.getKey(), Math.max(0f, getParticles(e.getKey()) - e.getValue()));
        }
    }

    /** Keeps the amounts with the player, under "qdc_particles" in its persistent data. */
    public static void saveData(PlayerEntity player) {
        CompoundNBT saved = new CompoundNBT();
        for (ENUMS.ParticleType type : ENUMS.ParticleType.values()) {
            saved.func_74776_a(type.name(), getParticles(type));
        }
        player.getPersistentData().func_218657_a("qdc_particles", saved);
    }
}
