// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

/** A named block state property; instances are compared by identity. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return valueClass;
    }

    /** getAllowedValues: the first one is the value a block's state container starts with */
    public abstract Collection<T> func_177700_c();

    /** getName of a value */
    public abstract String func_177702_a(T value);

    /** parseValue */
    public abstract Optional<T> func_185929_b(String value);
}
