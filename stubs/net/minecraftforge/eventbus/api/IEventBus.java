// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Calls target's @SubscribeEvent methods for the events of their parameter's type. */
    void register(Object target);

    /** One listener; the stand-in hands it every event posted on this bus. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Posts the event; true when a listener cancelled it. */
    boolean post(Event event);
}
