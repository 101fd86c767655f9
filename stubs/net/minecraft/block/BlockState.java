// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.block;

import net.minecraft.state.Property;
import net.minecraft.util.Rotation;

import java.util.LinkedHashMap;
import java.util.Map;

/** A block with a value for each property its state container holds, and no others. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** get */
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + block);
        }
        return property.getValueClass().cast(values.get(property));
    }

    /** with */
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + block);
        }
        if (!property.func_177700_c().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + block);
        }
        // This stub builds a new state on every call, unlike Minecraft, which hands back the one
        // shared state for those values. States here must therefore be compared with equals, not
        // ==.
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<Property<?>, Comparable<?>>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /** getBlock */
    public Block func_177230_c() {
        return block;
    }

    /** rotate */
    public BlockState func_185907_a(Rotation rotation) {
        return block.func_185499_a(this, rotation);
    }

    public boolean hasTileEntity() {
        return block.hasTileEntity(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(block.toString()).append('[');
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            s.append(s.charAt(s.length() - 1) == '[' ? "" : ",").append(e.getKey().getName()).append('=').append(e.getValue());
        }
        return s.append(']').toString();
    }
}
