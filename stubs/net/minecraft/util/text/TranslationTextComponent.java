// Stand-in for Minecraft 1.16.5's TranslationTextComponent and its language map: a key is looked up in
// assets/<namespace>/lang/en_us.json (the namespace is the key's second part, read on first use).
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TranslationTextComponent implements ITextComponent {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150261_e() {
        String[] parts = key.split("\\.");
        // A file loads only for the namespace in the key's second dotted part, while the game
        // loads all language files at once.
        if (parts.length > 1 && LOADED.add(parts[1])) {
            load(parts[1]);
        }
        String format = LANGUAGE.get(key);
        return format == null ? key : String.format(format, args);
    }

    private static void load(String namespace) {
        InputStream in = TranslationTextComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, String> entries = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            LANGUAGE.putAll(entries);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
