// Stand-in for Minecraft 1.16.5's I18n: formats a key from the language map.
package net.minecraft.client.resources;

import net.minecraft.util.text.TranslationTextComponent;

public class I18n {
    public static String func_135052_a(String key, Object... params) {
        return new TranslationTextComponent(key, params).func_150261_e();
    }
}
