// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import java.util.UUID;

public abstract class Entity {
    protected final World world;
    private double x, y, z;
    private boolean noGravity;
    private final CompoundNBT persistentData = new CompoundNBT();

    public Entity(World world) {
        this.world = world;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<Entity>());
    }

    /** hasNoGravity */
    public boolean func_189652_ae() {
        return noGravity;
    }

    /** setNoGravity */
    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** getPositionVec */
    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    /** getPosition: the block the entity stands in */
    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** getEntityWorld */
    public World func_130014_f_() {
        return world;
    }

    /** teleport to a position */
    public void func_225653_b_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** sendMessage; only players read messages */
    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    /** Forge: data kept with the entity when it is saved */
    public CompoundNBT getPersistentData() {
        return persistentData;
    }
}
