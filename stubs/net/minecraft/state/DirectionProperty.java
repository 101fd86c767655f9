// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.state;

import net.minecraft.util.Direction;

import java.util.Collection;
import java.util.Optional;

public class DirectionProperty extends Property<Direction> {
    private final Collection<Direction> allowed;

    public DirectionProperty(String name, Collection<Direction> allowed) {
        super(name, Direction.class);
        // Kept as passed and unchecked, unlike Minecraft, which copies it and rejects duplicate
        // names.
        this.allowed = allowed;
    }

    @Override
    public Collection<Direction> func_177700_c() {
        return allowed;
    }

    @Override
    public String func_177702_a(Direction value) {
        return value.toString();
    }

    @Override
    public Optional<Direction> func_185929_b(String value) {
        for (Direction d : allowed) {
            if (d.toString().equals(value)) {
                return Optional.of(d);
            }
        }
        return Optional.empty();
    }
}
