// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Entries of one mod for one registry, made when that registry fires. */
public class DeferredRegister<T> {
    private static final Map<DeferredRegister<?>, IEventBus> ATTACHED = new LinkedHashMap<DeferredRegister<?>, IEventBus>();
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<RegistryObject<?>, Supplier<?>>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<B>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<I>(new ResourceLocation(modid, name));
        entries.put(object, supplier);
        return object;
    }

    /** Attaches this register to a mod bus. */
    public void register(IEventBus bus) {
        ATTACHED.put(this, bus);
    }

    /** Fires the registers attached to the bus, registry by registry in loading order. */
    @SuppressWarnings("unchecked")
    public static void fireRegisters(IEventBus bus) {
        List<DeferredRegister<?>> registers = new ArrayList<DeferredRegister<?>>();
        for (Map.Entry<DeferredRegister<?>, IEventBus> e : ATTACHED.entrySet()) {
            if (e.getValue() == bus) {
                registers.add(e.getKey());
            }
        }
        registers.sort(Comparator.comparingInt(r -> r.registry.order));
        for (DeferredRegister<?> register : registers) {
            for (Map.Entry<RegistryObject<?>, Supplier<?>> entry : register.entries.entrySet()) {
                Object value = entry.getValue().get();
                ((ForgeRegistry<Object>) register.registry).register(entry.getKey().name, value);
                ((RegistryObject<Object>) entry.getKey()).fill(value);
            }
        }
    }
}
