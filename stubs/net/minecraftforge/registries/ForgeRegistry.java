// Stand-in for Forge 1.16.5's ForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    @Override
    public void register(V value) {
        if (entries.putIfAbsent(value.getRegistryName(), value) != null) {
            throw new IllegalStateException("Duplicate registration of " + value.getRegistryName());
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Unknown keys give null; Forge gives the registry's default, such as air.
        return entries.get(key);
    }
}
