// Stand-in for the game's NbtCompound: named values, read as "", false or 0 when absent.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public void method_10582(String key, String value) {
        put(key, value);
    }

    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public void method_10548(String key, float value) {
        put(key, value);
    }

    /**
     * A value of another type throws here; the game returns the default.
     */
    public String method_10558(String key) {
        return (String) getOrDefault(key, "");
    }

    public boolean method_10577(String key) {
        return (Boolean) getOrDefault(key, false);
    }

    public float method_10583(String key) {
        return (Float) getOrDefault(key, 0f);
    }

    public boolean method_10545(String key) {
        return containsKey(key);
    }
}
