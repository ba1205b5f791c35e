/*
 * Menu for the Tier 1 cobblestone generator, built from a world, a block position and the player
 * inventory. The constructor fetches the tile entity at that position and wraps slot
 * COBBLESTONE_SLOT of its inventory before the player slots. As a result, the generator slot is
 * menu index 0. The position is kept only for the reach check.
 */
package com.SolsaFen.CentrifugeTiers.container;

import com.SolsaFen.CentrifugeTiers.registry.RegistryHandler;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier1;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The Tier 1 generator's menu: its output slot, then the player's 27 main slots and 9 hotbar
 * slots.
 */
public class CobblestoneGeneratorContainer extends Container {
    private final BlockPos pos;

    public CobblestoneGeneratorContainer(int windowId, World world, BlockPos pos, PlayerInventory inv) {
        super(RegistryHandler.COBBLESTONE_GENERATOR_CONTAINER_TIER_1.get(), windowId);
        this.pos = pos;
        // The tile at pos must be a CobblestoneGeneratorTileEntityTier1. Another type throws
        // ClassCastException, and no tile at all throws NullPointerException at getInventory.
        CobblestoneGeneratorTileEntityTier1 tile = (CobblestoneGeneratorTileEntityTier1) world.func_175625_s(pos);
        func_75146_a(new SlotItemHandler(tile.getInventory(), CobblestoneGeneratorTileEntityTier1.COBBLESTONE_SLOT, 80, 35));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Index col + row * 9 + 9 skips indices 0 to 8, the hotbar added below. For
                // example, row 1, col 2 is index 20, drawn at x 44, y 102.
                func_75146_a(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar uses indices 0 to 8 on one row at y 142, 18 pixels apart starting from x
            // 8.
            func_75146_a(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        // Measures func_70092_e from the player to the block's centre, hence the 0.5 offsets, and
        // compares it with 64.0.
        return playerIn.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
