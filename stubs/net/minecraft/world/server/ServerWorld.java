// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.world.server;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The server's world, where the mod's logic runs, with the game's part: ticks, saves, players. */
public class ServerWorld extends World {
    public final List<ServerPlayerEntity> players = new ArrayList<ServerPlayerEntity>();

    public ServerWorld() {
        super(false);
    }

    /**
     * One game tick: every tickable tile entity, then LivingUpdateEvent for each player. It lasts
     * at least a millisecond, as a real tick (50 ms) does; the mod stamps its messages with the
     * time in milliseconds.
     */
    public void tick() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (TileEntity te : new ArrayList<TileEntity>(tileEntities.values())) {
            if (te instanceof ITickableTileEntity && tileEntities.get(te.func_174877_v()) == te) {
                ((ITickableTileEntity) te).func_73660_a();
            }
        }
        for (ServerPlayerEntity player : new ArrayList<ServerPlayerEntity>(players)) {
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
        }
    }

    /** Saves, then loads: every tile entity is written and read back into a fresh one of its type. */
    public void saveAndLoad() {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Save());
        Map<BlockPos, CompoundNBT> saved = new LinkedHashMap<BlockPos, CompoundNBT>();
        for (Map.Entry<BlockPos, TileEntity> e : tileEntities.entrySet()) {
            saved.put(e.getKey(), e.getValue().func_189515_b(new CompoundNBT()));
        }
        for (Map.Entry<BlockPos, CompoundNBT> e : saved.entrySet()) {
            TileEntity fresh = tileEntities.get(e.getKey()).getType().func_200968_a();
            fresh.setWorldAndPos(this, e.getKey());
            fresh.func_230337_a_(func_180495_p(e.getKey()), e.getValue());
            tileEntities.put(e.getKey(), fresh);
        }
    }

    /** The player joins; on this one machine the client plays as that player. */
    public void logIn(ServerPlayerEntity player) {
        players.add(player);
        Minecraft.func_71410_x().field_71439_g = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void logOut(ServerPlayerEntity player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        players.remove(player);
    }

    /** The player respawns as a new entity cloned from the old one. */
    public ServerPlayerEntity respawn(ServerPlayerEntity old) {
        ServerPlayerEntity fresh = new ServerPlayerEntity(this, old.getName());
        players.set(players.indexOf(old), fresh);
        Minecraft.func_71410_x().field_71439_g = fresh;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh));
        return fresh;
    }
}
