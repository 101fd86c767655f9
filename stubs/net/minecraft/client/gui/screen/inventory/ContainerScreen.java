// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
// Rendering is not rebuilt: each draw call prints what it draws.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

import java.util.Collections;

/** A container's screen: a 176 by 166 panel centred on the screen, its slots, and their items. */
public abstract class ContainerScreen<T extends Container> extends Screen {
    protected final T container;
    protected final PlayerInventory playerInventory;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.container = container;
        this.playerInventory = playerInventory;
    }

    public int getXSize() {
        return 176;
    }

    public int getYSize() {
        return 166;
    }

    private int left() {
        return (field_230708_k_ - getXSize()) / 2;
    }

    private int top() {
        return (field_230709_l_ - getYSize()) / 2;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
        for (Slot slot : container.inventorySlots) {
            if (!slot.getStack().func_190926_b()) {
                field_230706_i_.func_175599_af().func_175042_a(slot.getStack(), left() + slot.xPos, top() + slot.yPos);
            }
        }
        func_230451_b_(matrixStack, mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer: the title */
    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
        field_230712_o_.func_238421_b_(matrixStack, title.getString(), 8, 6, 0x404040);
    }

    /** renderHoveredTooltip: the name of the item under the mouse */
    protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
        for (Slot slot : container.inventorySlots) {
            int x = mouseX - left() - slot.xPos, y = mouseY - top() - slot.yPos;
            if (x >= 0 && x < 16 && y >= 0 && y < 16 && !slot.getStack().func_190926_b()) {
                func_243308_b(matrixStack, Collections.singletonList(slot.getStack().func_151000_E()), mouseX, mouseY);
            }
        }
    }
}
