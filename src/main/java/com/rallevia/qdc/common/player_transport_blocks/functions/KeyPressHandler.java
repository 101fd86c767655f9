package com.rallevia.qdc.common.player_transport_blocks.functions;

import net.minecraftforge.client.event.InputEvent;

/**
 * Holds the last known state of two keys; flyFunctions reads these flags each tick.
 */
public class KeyPressHandler {
    public static boolean isShiftKeyDown = false;
    public static boolean isSpaceKeyDown = false;
    public static void handleKeyPress(InputEvent.KeyInputEvent keyEvent) {
        if (keyEvent.getKey() == 340) {
            // Press (1) and repeat (2) set the flag; only release (0) clears it.
            if (keyEvent.getAction() != 0) {
                isShiftKeyDown = true;
            } else {isShiftKeyDown = false;}
        } else if (keyEvent.getKey() == 32) {
            if (keyEvent.getAction() != 0) {
                isSpaceKeyDown = true;
            } else {isSpaceKeyDown = false;}
        }
    }
}
