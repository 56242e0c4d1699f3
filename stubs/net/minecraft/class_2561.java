// Stand-in for the game's Text: a literal, or a key translated through en_us.json.
package net.minecraft;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public record class_2561(String string) {
    private static final Map<String, String> LANGUAGE = load();

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43471(String key) {
        // Resolved now from the mod's en_us.json only; the game translates on display.
        return new class_2561(LANGUAGE.getOrDefault(key, key));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load() {
        try {
            return new ObjectMapper().readValue(class_2561.class.getResource("/assets/radiomod/lang/en_us.json"), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
