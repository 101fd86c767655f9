// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.fml.network;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
    private static int lastWindowId;

    /**
     * Opens the container on the server, then on the client: the client's container comes from
     * the container type's factory, and the screen registered for that type shows it, rendered
     * once.
     */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
        int windowId = ++lastWindowId;
        Container server = provider.createMenu(windowId, player.inventory, player);
        player.openContainer = server;

        Minecraft mc = Minecraft.func_71410_x();
        Container client = server.getType().create(windowId, mc.field_71439_g.inventory, new PacketBuffer());
        Screen screen = ScreenManager.createScreen(client, mc.field_71439_g.inventory, provider.func_145748_c_());
        screen.init(mc, 427, 240);
        mc.currentScreen = screen;
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0f);
    }
}
