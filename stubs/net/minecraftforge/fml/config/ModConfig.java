// Stand-in for Forge 1.16.5's ModConfig: a mod's config file, its spec and its loaded data.
package net.minecraftforge.fml.config;

import java.util.Locale;

import com.electronwill.nightconfig.core.CommentedConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;
    private CommentedConfig configData;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public CommentedConfig getConfigData() {
        return configData;
    }

    void setConfigData(CommentedConfig configData) {
        this.configData = configData;
        spec.setConfig(configData);
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }

    /**
     * Carries no config, unlike Forge, where the event gives the loaded ModConfig.
     */
    public static class Loading extends Event {
    }

    public static class Reloading extends Event {
    }
}
