// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory inventory = new PlayerInventory(this);
    public Container openContainer;
    private final String name;

    public PlayerEntity(World world, String name) {
        super(world);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
