/*
 * Client-side setup for the mod. When Forge fires the client setup event, it links each registered
 * container type to the screen that displays it. It also puts every cobblestone generator block
 * tier on one shared render layer. The only state it reads is the registry objects held by
 * RegistryHandler.
 */
package com.SolsaFen.CentrifugeTiers.util;

import com.SolsaFen.CentrifugeTiers.gui.screen.CentrifugeMultiblockScreenTier2;
import com.SolsaFen.CentrifugeTiers.gui.screen.CentrifugeMultiblockScreenTier3;
import com.SolsaFen.CentrifugeTiers.gui.screen.CentrifugeMultiblockScreenTier4;
import com.SolsaFen.CentrifugeTiers.gui.screen.CentrifugeMultiblockScreenTier5;
import com.SolsaFen.CentrifugeTiers.gui.screen.CentrifugeMultiblockScreenTierCreative;
import com.SolsaFen.CentrifugeTiers.gui.screen.CobblestoneGeneratorScreenTier1;
import com.SolsaFen.CentrifugeTiers.registry.RegistryHandler;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The MOD bus carries lifecycle events such as FMLClientSetupEvent, and Dist.CLIENT keeps this
 * class and its screen imports from loading on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "ctiers", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventBusSubscriber
{
	@SubscribeEvent
	public static void clientSetup(final FMLClientSetupEvent event)
	{
		// Each get() unwraps a registry object that is already filled by setup time. When the
		// server opens a container of this type, the client builds the paired screen through the
		// constructor reference.
		ScreenManager.func_216911_a(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_2.get(), CentrifugeMultiblockScreenTier2::new);
		ScreenManager.func_216911_a(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_3.get(), CentrifugeMultiblockScreenTier3::new);
		ScreenManager.func_216911_a(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_4.get(), CentrifugeMultiblockScreenTier4::new);
		ScreenManager.func_216911_a(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_5.get(), CentrifugeMultiblockScreenTier5::new);
		ScreenManager.func_216911_a(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_CREATIVE.get(), CentrifugeMultiblockScreenTierCreative::new);
		
		// All six generator tiers get the same render type, so their blocks draw alike; a block
		// not listed keeps the default layer.
		RenderTypeLookup.setRenderLayer(RegistryHandler.COBBLE_GENERATOR_TIER_1.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(RegistryHandler.COBBLE_GENERATOR_TIER_2.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(RegistryHandler.COBBLE_GENERATOR_TIER_3.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(RegistryHandler.COBBLE_GENERATOR_TIER_4.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(RegistryHandler.COBBLE_GENERATOR_TIER_5.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(RegistryHandler.COBBLE_GENERATOR_TIER_CREATIVE.get(), RenderType.func_228643_e_());
		// Binds the tier-1 cobblestone generator container to its screen in the same way as the
		// centrifuge bindings above.
		ScreenManager.func_216911_a(RegistryHandler.COBBLESTONE_GENERATOR_CONTAINER_TIER_1.get(), CobblestoneGeneratorScreenTier1::new);
	}
}
