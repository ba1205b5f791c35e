/*
 * Builds a Forge common config spec that defines maximum-energy and energy-per-tick integers for
 * centrifuge tiers 2 to 5, all under one section. The static block runs the Common constructor
 * once through a builder. That single call yields both the spec to register with the mod loader
 * and the Common instance whose IntValue fields read the loaded values. The class also listens for
 * config loading and reloading on the mod event bus, but both handlers have empty bodies.
 */
package com.SolsaFen.CentrifugeTiers.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Places the static handlers below on the mod event bus for mod id ctiers.
 */
@Mod.EventBusSubscriber(modid = "ctiers", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CentrifugeTiersConfig {
	public static final ForgeConfigSpec COMMON_SPEC;
	public static final Common COMMON;

	static {
		// configure gives Common::new a fresh builder and returns the finished spec paired with
		// that instance. Because both fields come from one call, they describe the same
		// definitions.
		final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
		COMMON_SPEC = specPair.getRight();
		COMMON = specPair.getLeft();
	}

	/**
	 * Each IntValue is a handle, not a number; get() returns the current value once the config
	 * file has been loaded.
	 */
	public static class Common {
		public final ForgeConfigSpec.IntValue MAX_CENTRIFUGE_RF_TIER_2;
		public final ForgeConfigSpec.IntValue RF_TICK_CENTRIFUGE_TIER_2;
		public final ForgeConfigSpec.IntValue MAX_CENTRIFUGE_RF_TIER_3;
		public final ForgeConfigSpec.IntValue RF_TICK_CENTRIFUGE_TIER_3;
		public final ForgeConfigSpec.IntValue MAX_CENTRIFUGE_RF_TIER_4;
		public final ForgeConfigSpec.IntValue RF_TICK_CENTRIFUGE_TIER_4;
		public final ForgeConfigSpec.IntValue MAX_CENTRIFUGE_RF_TIER_5;
		public final ForgeConfigSpec.IntValue RF_TICK_CENTRIFUGE_TIER_5;

		public Common(ForgeConfigSpec.Builder builder) {
			// Everything defined between this push and the pop below sits under the ctiers path.
			// The pop must come after the last define.
			builder.comment("Centrifuge Tiers Configurations").push("ctiers");

			// Accepts 1000 to 1000000, default 10000. The comment text says storage is five times
			// this value (10000 would give 50000), but that multiplication is not done in this
			// class. worldRestart marks the value as taking effect only after a world restart.
			MAX_CENTRIFUGE_RF_TIER_2 = builder.comment("\\nCentrifuge Tier 2 Max energy storage.\\nThe Centrifuge Tier 2 max energy storage is 5x this amount").translation("ctiers.centrifuge.tier_2.max_rf").worldRestart().defineInRange("maxCentrifugeRfTier2", 10000, 1000, 1000000);
			// Defaults to its minimum of 2 with a cap of 1000. The halving for the multiblock that
			// the text mentions is not applied here.
			RF_TICK_CENTRIFUGE_TIER_2 = builder.comment("\\nRF/t consumed by the centrifuge Tier 2 when processing recipes. Mutliblock Centrifuge Tier 2 cuts this value in half.").translation("ctiers.centrifuge.tier_2.rf_tick").worldRestart().defineInRange("centrifugeRfPerTickTier2", 2, 2, 1000);
			
			// Tiers 3, 4 and 5 repeat tier 2's ranges, defaults and restart flag, each under its
			// own key and translation key.
			MAX_CENTRIFUGE_RF_TIER_3 = builder.comment("\\nCentrifuge Tier 3 Max energy storage.\\nThe Centrifuge Tier 3 max energy storage is 5x this amount").translation("ctiers.centrifuge.tier_3.max_rf").worldRestart().defineInRange("maxCentrifugeRfTier3", 10000, 1000, 1000000);
			RF_TICK_CENTRIFUGE_TIER_3 = builder.comment("\\nRF/t consumed by the centrifuge Tier 3 when processing recipes. Mutliblock Centrifuge Tier 3 cuts this value in half.").translation("ctiers.centrifuge.tier_3.rf_tick").worldRestart().defineInRange("centrifugeRfPerTickTier3", 2, 2, 1000);
			
			MAX_CENTRIFUGE_RF_TIER_4 = builder.comment("\\nCentrifuge Tier 4 Max energy storage.\\nThe Centrifuge Tier 4 max energy storage is 5x this amount").translation("ctiers.centrifuge.tier_4.max_rf").worldRestart().defineInRange("maxCentrifugeRfTier4", 10000, 1000, 1000000);
			RF_TICK_CENTRIFUGE_TIER_4 = builder.comment("\\nRF/t consumed by the centrifuge Tier 4 when processing recipes. Mutliblock Centrifuge Tier 4 cuts this value in half.").translation("ctiers.centrifuge.tier_4.rf_tick").worldRestart().defineInRange("centrifugeRfPerTickTier4", 2, 2, 1000);
			
			MAX_CENTRIFUGE_RF_TIER_5 = builder.comment("\\nCentrifuge Tier 5 Max energy storage.\\nThe Centrifuge Tier 5 max energy storage is 5x this amount").translation("ctiers.centrifuge.tier_5.max_rf").worldRestart().defineInRange("maxCentrifugeRfTier5", 10000, 1000, 1000000);
			RF_TICK_CENTRIFUGE_TIER_5 = builder.comment("\\nRF/t consumed by the centrifuge Tier 5 when processing recipes. Mutliblock Centrifuge Tier 5 cuts this value in half.").translation("ctiers.centrifuge.tier_5.rf_tick").worldRestart().defineInRange("centrifugeRfPerTickTier5", 2, 2, 1000);

			builder.pop();
		}
	}

	/**
	 * Called when a config is first loaded; the empty body adds no action beyond Forge's own
	 * loading.
	 */
	@SubscribeEvent
	public static void onLoad(final ModConfig.Loading configEvent) {

	}

	/**
	 * Called when the config file changes on disk; the empty body means the IntValue handles are
	 * the only route to the new values.
	 */
	@SubscribeEvent
	public static void onFileChange(final ModConfig.Reloading configEvent) {

	}
}
