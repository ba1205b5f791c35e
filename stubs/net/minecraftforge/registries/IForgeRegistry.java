// Stand-in for Forge 1.16.5's IForgeRegistry.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(V value);

    @Nullable
    V getValue(ResourceLocation key);
}
