// Stand-in for Minecraft's MutableText: a translation key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks keys up in the static translations map, not the game's language files.
 */
public class class_5250 implements class_2561 {
    public static final Map<String, String> translations = new HashMap<>();
    private final String key;

    public class_5250(String key) { this.key = key; }

    @Override
    public String getString() { return translations.getOrDefault(key, key); }
}
