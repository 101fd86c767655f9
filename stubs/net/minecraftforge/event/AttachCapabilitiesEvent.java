// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted when an entity (or other capability holder) is created. */
public class AttachCapabilitiesEvent<T> extends Event {
}
