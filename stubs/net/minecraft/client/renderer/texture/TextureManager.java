// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
// Rendering is not rebuilt: each draw call prints what it draws.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class TextureManager {
    /** bindTexture: reads the image from assets/<namespace>/<path> on the classpath */
    public void func_110577_a(ResourceLocation location) {
        String path = "/assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null) {
                throw new IllegalStateException("Missing texture " + location);
            }
            System.out.println("[draw] bound texture " + location + " (" + image.getWidth() + "x" + image.getHeight() + ")");
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable texture " + location, e);
        }
    }
}
