// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraftforge.eventbus.api.Event;

/** Posted for each HUD element every frame. */
public class RenderGameOverlayEvent extends Event {
    private final MatrixStack matrixStack;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack matrixStack, ElementType type) {
        this.matrixStack = matrixStack;
        this.type = type;
    }

    public ElementType getType() {
        return type;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public enum ElementType { ALL, HOTBAR, CHAT, TEXT }
}
