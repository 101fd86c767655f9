// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Posted on a game client's mod bus once the registries are filled; a dedicated server has none. */
public class FMLClientSetupEvent extends Event {
}
