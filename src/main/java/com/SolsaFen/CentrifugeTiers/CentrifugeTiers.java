/*
 * Mod entry point for the id ctiers: its public no-argument constructor attaches the four deferred
 * registers of RegistryHandler to the mod event bus and registers the COMMON config spec.
 */
package com.SolsaFen.CentrifugeTiers;

import com.SolsaFen.CentrifugeTiers.config.CentrifugeTiersConfig;
import com.SolsaFen.CentrifugeTiers.registry.RegistryHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("ctiers")
public class CentrifugeTiers {

    public CentrifugeTiers() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Touching RegistryHandler here runs its static initialisation, which creates the
        // RegistryObjects; their suppliers only run later, when the matching registry events are
        // posted on this bus.
        RegistryHandler.BLOCKS.register(modEventBus);
        RegistryHandler.ITEMS.register(modEventBus);
        RegistryHandler.TILE_ENTITIES.register(modEventBus);
        RegistryHandler.CONTAINERS.register(modEventBus);
        // The spec registered here is read once COMMON configs are loaded; in the host that
        // happens after all registry events.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CentrifugeTiersConfig.COMMON_SPEC);
    }
}
