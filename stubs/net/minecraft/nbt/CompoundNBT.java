// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values; a missing key or one of another type reads as the type's default. */
public class CompoundNBT {
    private final Map<String, Object> tags = new HashMap<String, Object>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = tags.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    /** putBoolean */
    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return get(key, Boolean.class, false);
    }

    /** putInt */
    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    /** getInt */
    public int func_74762_e(String key) {
        return get(key, Integer.class, 0);
    }

    /** putFloat */
    public void func_74776_a(String key, float value) {
        tags.put(key, value);
    }

    /** getFloat */
    public float func_74760_g(String key) {
        return get(key, Float.class, 0f);
    }

    /** putString */
    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    /** getString */
    public String func_74779_i(String key) {
        return get(key, String.class, "");
    }

    /** put a compound */
    public void func_218657_a(String key, CompoundNBT value) {
        tags.put(key, value);
    }

    /** getCompound */
    public CompoundNBT func_74775_l(String key) {
        return get(key, CompoundNBT.class, new CompoundNBT());
    }
}
