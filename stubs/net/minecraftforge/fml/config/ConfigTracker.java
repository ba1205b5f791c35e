// Stand-in for Forge 1.16.5's ConfigTracker: loads each mod's config files (a missing one is written) and posts ModConfig.Loading.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final Map<ModConfig.Type, Set<ModConfig>> configSets = new EnumMap<>(ModConfig.Type.class);

    public void trackConfig(ModConfig config) {
        configSets.computeIfAbsent(config.getType(), type -> new LinkedHashSet<>()).add(config);
    }

    public Map<ModConfig.Type, Set<ModConfig>> configSets() {
        return configSets;
    }

    public void loadConfigs(ModConfig.Type type, Path configBasePath) throws IOException {
        Files.createDirectories(configBasePath);
        for (ModConfig config : configSets.getOrDefault(type, new LinkedHashSet<>())) {
            CommentedFileConfig data = CommentedFileConfig.builder(configBasePath.resolve(config.getFileName())).sync().preserveInsertionOrder().build();
            data.load();
            config.setConfigData(data);
            data.save();
            // This Loading event carries no config, and files are not watched for Reloading,
            // unlike Forge.
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfig.Loading());
        }
    }
}
