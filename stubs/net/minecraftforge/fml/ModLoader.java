// Stand-in for Forge for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraftforge.fml;

import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Loads a mod as the game client does: its mods.toml, its @Mod class, its registries, then setup. */
public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    public static <T> T load(Class<T> modClass) throws Exception {
        String id = modClass.getAnnotation(Mod.class).value();
        if (!listedInModsToml(id)) {
            throw new IllegalStateException("No META-INF/mods.toml lists the mod id " + id);
        }
        IEventBus modEventBus = new EventBus();
        FMLJavaModLoadingContext.begin(modEventBus);
        T mod = modClass.getDeclaredConstructor().newInstance();
        DeferredRegister.fireRegisters(modEventBus);
        TranslationTextComponent.loadLanguage(id);
        // Only client setup is posted; Forge posts FMLCommonSetupEvent on the mod bus before it.
        modEventBus.post(new FMLClientSetupEvent());
        return mod;
    }

    private static boolean listedInModsToml(String id) throws Exception {
        Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            try (InputStream in = tomls.nextElement().openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                // modId lines are found by pattern, even inside comments; Forge parses the file as
                // TOML.
                Matcher m = MOD_ID.matcher(scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "");
                while (m.find()) {
                    if (m.group(1).equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
