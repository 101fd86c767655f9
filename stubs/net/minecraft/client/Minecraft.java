// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
// Rendering is not rebuilt: each draw call prints what it draws.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The client: its player, the in-game GUI and the open screen. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** the player */
    public PlayerEntity field_71439_g;
    /** the in-game GUI */
    public final IngameGui field_71456_v = new IngameGui(this);
    public final FontRenderer fontRenderer = new FontRenderer();
    public Screen currentScreen;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final TextureManager textureManager = new TextureManager();

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getItemRenderer */
    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** A key with its GLFW code is pressed, repeated or released (the GLFW action). */
    public void pressKey(int key, int action) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, action));
    }

    /** One HUD frame: the overlay event for each element. */
    public void renderHud() {
        MatrixStack matrixStack = new MatrixStack();
        for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(matrixStack, type));
        }
    }
}
