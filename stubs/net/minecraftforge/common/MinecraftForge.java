// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's events: players, worlds, blocks, input and rendering. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
