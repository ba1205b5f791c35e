/*
 * Checks the generators' tooltips and menus through the Game host, which StartTest.start brings up
 * first. The tooltip test covers every tier in StartTest.TIERS, while the menu tests place a block
 * or open a menu type by name and inspect the Screen that comes back.
 */
package com.SolsaFen.CentrifugeTiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.SolsaFen.CentrifugeTiers.container.CobblestoneGeneratorContainer;
import com.SolsaFen.CentrifugeTiers.gui.screen.CobblestoneGeneratorScreenTier1;

import host.Game;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

class MenuTest {
    @BeforeAll
    static void start() throws Exception {
        StartTest.start();
    }

    @Test
    void tooltipsAreTranslatedAndGold() {
        for (String tier : StartTest.TIERS) {
            List<ITextComponent> lines = Game.tooltip("ctiers:cobblestone_generator_tier_" + tier);
            // Creative has four lines, the other tiers two.
            assertEquals(tier.equals("creative") ? 4 : 2, lines.size());
            for (ITextComponent line : lines) {
                // Each line must start with the gold formatting code and hold no "tooltip.", which
                // would show a translation key left untranslated.
                assertTrue(line.func_150261_e().startsWith("\u00a76") && !line.func_150261_e().contains("tooltip."), line.func_150261_e());
            }
        }
        assertEquals("\u00a76Fills up to 500 cobblestone every 40 ticks", Game.tooltip("ctiers:cobblestone_generator_tier_5").get(0).func_150261_e());
    }

    @Test
    void tier1MenuShowsTheStockAndThePlayersInventory() {
        BlockPos pos = new BlockPos(100, 64, 0);
        Game.place(pos, "ctiers:cobblestone_generator_tier_1", Direction.NORTH);
        Game.tick(80);
        Screen screen = Game.openMenu(pos);
        assertTrue(screen instanceof CobblestoneGeneratorScreenTier1);
        assertEquals("Cobblestone Generator Tier 1", screen.func_231171_q_().func_150261_e());
        CobblestoneGeneratorContainer menu = ((CobblestoneGeneratorScreenTier1) screen).func_212873_a_();
        // 37 slots: one for the stock and 36 for the player's inventory.
        assertEquals(37, menu.field_75151_b.size());
        // 80 ticks are two cycles, so the stock slot holds 2.
        assertEquals(2, menu.field_75151_b.get(0).func_75211_c().func_190916_E());
        assertTrue(menu.func_75145_c(Game.PLAYER));

        Game.place(pos.func_177984_a(), "ctiers:cobblestone_generator_tier_2", Direction.NORTH);
        // A tier 2 generator opens no menu, so openMenu gives null.
        assertNull(Game.openMenu(pos.func_177984_a()));
    }

    @Test
    void eachCentrifugeMultiblockTypeOpensItsScreen() {
        // Capitalised to match the screen class name and lowercased for the registry name.
        String[] tiers = { "2", "3", "4", "5", "Creative" };
        for (String tier : tiers) {
            Screen screen = Game.openType("ctiers:centrifuge_multiblock_tier_" + tier.toLowerCase());
            assertEquals("CentrifugeMultiblockScreenTier" + tier, screen.getClass().getSimpleName());
        }
    }
}
