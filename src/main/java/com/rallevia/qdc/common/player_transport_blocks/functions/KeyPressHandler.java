/*
 * Tracks whether left shift and space are held, using two static flags updated from Forge key
 * input events. FlyFunctions reads the flags each tick, and key events for any other key leave
 * both flags unchanged.
 */
package com.rallevia.qdc.common.player_transport_blocks.functions;

import net.minecraftforge.client.event.InputEvent;

import org.lwjgl.glfw.GLFW;

public class KeyPressHandler {
    /**
     * The flags are public static, so the writer here and the readers in FlyFunctions share one
     * value. Only a release event sets a flag back to false.
     */
    public static boolean isShiftKeyDown = false;
    public static boolean isSpaceKeyDown = false;
    public static void handleKeyPress(InputEvent.KeyInputEvent keyEvent) {
        if (keyEvent.getKey() == GLFW.GLFW_KEY_LEFT_SHIFT) {
            // Press and repeat set the flag; only release clears it.
            if (keyEvent.getAction() != GLFW.GLFW_RELEASE) {
                isShiftKeyDown = true;
            } else {isShiftKeyDown = false;}
        } else if (keyEvent.getKey() == GLFW.GLFW_KEY_SPACE) {
            if (keyEvent.getAction() != GLFW.GLFW_RELEASE) {
                isSpaceKeyDown = true;
            } else {isSpaceKeyDown = false;}
        }
    }
}
