// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** A key pressed (action 1) or released (action 0); key is the GLFW code. */
    public static class KeyInputEvent extends InputEvent {
        private final int key, action;

        public KeyInputEvent(int key, int action) {
            this.key = key;
            this.action = action;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }
    }
}
