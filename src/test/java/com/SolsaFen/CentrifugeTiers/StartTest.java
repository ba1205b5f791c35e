/*
 * Brings up the Game host with its config under target/test-config and checks what the mod sets up
 * at start: registry entries for every generator tier and menu, the common config file and its
 * range checks, and the client render layer and screen factories. TIERS and MENUS are shared with
 * MenuTest, and GeneratorTest and MenuTest call start from their own setup.
 */
package com.SolsaFen.CentrifugeTiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.SolsaFen.CentrifugeTiers.config.CentrifugeTiersConfig;

import host.Game;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

class StartTest {
    static final String[] TIERS = { "1", "2", "3", "4", "5", "creative" };
    static final String[] MENUS = { "cobblestone_generator_tier_1", "centrifuge_multiblock_tier_2", "centrifuge_multiblock_tier_3", "centrifuge_multiblock_tier_4", "centrifuge_multiblock_tier_5", "centrifuge_multiblock_tier_creative" };

    @BeforeAll
    static void start() throws Exception {
        Game.start(Paths.get("target", "test-config"));
    }

    static Block block(String tier) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ctiers", "cobblestone_generator_tier_" + tier));
    }

    @Test
    void registersBlocksItemsTileEntitiesAndContainers() {
        for (String tier : TIERS) {
            ResourceLocation name = new ResourceLocation("ctiers", "cobblestone_generator_tier_" + tier);
            Block block = block(tier);
            assertTrue(ForgeRegistries.ITEMS.getValue(name) instanceof BlockItem);
            // The item under the same name must be the block's own item.
            assertEquals(ForgeRegistries.ITEMS.getValue(name), block.func_199767_j());
            // The tier's tile entity type must accept its own block and reject plain cobblestone.
            assertTrue(ForgeRegistries.TILE_ENTITIES.getValue(name).func_223045_a(block));
            assertFalse(ForgeRegistries.TILE_ENTITIES.getValue(name).func_223045_a(Blocks.field_150347_e));
        }
        for (String menu : MENUS) {
            assertTrue(ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("ctiers", menu)) != null, menu);
        }
    }

    @Test
    void configIsWrittenWithDefaultsAndOutOfRangeValuesComeBack(@TempDir Path dir) throws Exception {
        // Loading COMMON configs into the empty temp dir writes ctiers-common.toml with its
        // defaults.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, dir);
        Path file = dir.resolve("ctiers-common.toml");
        String written = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        assertTrue(written.contains("[ctiers]") && written.contains("Range: 1000 ~ 1000000"), written);
        // Counting the " = " separators checks that exactly 8 entries are written.
        assertEquals(8, written.split(" = ").length - 1);
        assertEquals(10000, CentrifugeTiersConfig.COMMON.MAX_CENTRIFUGE_RF_TIER_5.get());
        assertEquals(2, CentrifugeTiersConfig.COMMON.RF_TICK_CENTRIFUGE_TIER_2.get());

        // The tier 3 rate of 1 must be reset to 2 while 20000 for tier 4 is kept; if the default
        // lines change, replace matches nothing and the tier 4 check fails.
        Files.write(file, written.replace("centrifugeRfPerTickTier3 = 2", "centrifugeRfPerTickTier3 = 1").replace("maxCentrifugeRfTier4 = 10000", "maxCentrifugeRfTier4 = 20000").getBytes(StandardCharsets.UTF_8));
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, dir);
        assertEquals(2, CentrifugeTiersConfig.COMMON.RF_TICK_CENTRIFUGE_TIER_3.get());
        assertEquals(20000, CentrifugeTiersConfig.COMMON.MAX_CENTRIFUGE_RF_TIER_4.get());
        // The corrected value must also be written back to the file.
        assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("centrifugeRfPerTickTier3 = 2"));
    }

    @Test
    void clientSetupGivesCutoutLayerAndScreens() {
        for (String tier : TIERS) {
            // Each tier's default state must be allowed in the cutout layer.
            assertTrue(RenderTypeLookup.canRenderInLayer(block(tier).func_176223_P(), RenderType.func_228643_e_()), tier);
        }
        // Cobblestone must not be, so the check above is not true for every block.
        assertFalse(RenderTypeLookup.canRenderInLayer(Blocks.field_150347_e.func_176223_P(), RenderType.func_228643_e_()));
        for (String menu : MENUS) {
            ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("ctiers", menu));
            // Each menu type needs a registered screen factory.
            assertTrue(ScreenManager.getScreenFactory(type).isPresent(), menu);
        }
    }
}
