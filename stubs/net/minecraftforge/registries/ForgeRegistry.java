// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Entries by name; order is the registry's place in the loading sequence. */
public class ForgeRegistry<V> {
    final int order;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    ForgeRegistry(int order) {
        this.order = order;
    }

    public <T extends V> T register(ResourceLocation name, T value) {
        if (entries.containsKey(name)) {
            throw new IllegalStateException("Duplicate registration " + name);
        }
        entries.put(name, value);
        return value;
    }

    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> e : entries.entrySet()) {
            if (e.getValue() == value) {
                return e.getKey();
            }
        }
        return null;
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
