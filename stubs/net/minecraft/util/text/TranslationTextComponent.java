// Stand-in for Minecraft 1.16.5, which no registry serves: only what the mod calls.
package net.minecraft.util.text;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Text by language key, read from each loaded namespace's assets/<ns>/lang/en_us.json. */
public class TranslationTextComponent implements ITextComponent {
    private static final Map<String, String> LANGUAGE = new HashMap<String, String>();
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    /** The game reads a namespace's language file when it loads that namespace's resources. */
    @SuppressWarnings("unchecked")
    public static void loadLanguage(String namespace) {
        InputStream in = TranslationTextComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in != null) {
            LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }

    @Override
    public String getString() {
        String text = LANGUAGE.get(key);
        return text == null ? key : text;
    }
}
