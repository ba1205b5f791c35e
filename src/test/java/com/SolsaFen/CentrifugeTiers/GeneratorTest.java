/*
 * Runs the cobblestone generators in the host's shared world and checks what they produce over
 * time. Each test places a generator with Game.place, advances the world with Game.tick, and reads
 * the tile entity's item and energy capabilities through the helpers below. The helpers look the
 * tile entity up again on every call, so they see the new one after a reload. Each test uses its
 * own x coordinate, so blocks from different tests stay apart. StartTest.start must run first to
 * bring the host up.
 */
package com.SolsaFen.CentrifugeTiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTier1;
import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTier3;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier1;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier4;

import host.Game;
import net.minecraft.block.BlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

class GeneratorTest {
    @BeforeAll
    static void start() throws Exception {
        StartTest.start();
    }

    static BlockPos place(int x, String tier) {
        BlockPos pos = new BlockPos(x, 10, 0);
        Game.place(pos, "ctiers:cobblestone_generator_tier_" + tier, Direction.NORTH);
        return pos;
    }

    static IItemHandler items(BlockPos pos) {
        // Asks with a null side and gives null if the capability is absent; it throws if no tile
        // entity stands at pos, since getCapability is then called on null.
        return Game.WORLD.func_175625_s(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
    }

    static int count(BlockPos pos) {
        int total = 0;
        for (int i = 0; i < items(pos).getSlots(); i++) {
            total += items(pos).getStackInSlot(i).func_190916_E();
        }
        return total;
    }

    static int sum(Iterable<ItemStack> stacks) {
        int total = 0;
        for (ItemStack stack : stacks) {
            total += stack.func_190916_E();
        }
        return total;
    }

    static IEnergyStorage energy(BlockPos pos) {
        return Game.WORLD.func_175625_s(pos).getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
    }

    @Test
    void placedGeneratorFacesThePlayer() {
        // Placed facing north, the generator must end up facing south, the opposite way, with
        // PROPERTY_VALID false.
        BlockState state = Game.WORLD.func_180495_p(place(0, "1"));
        assertEquals(Direction.SOUTH, state.func_177229_b(CobblestoneGeneratorTier1.FACING));
        assertFalse(state.func_177229_b(CobblestoneGeneratorTier1.PROPERTY_VALID));
    }

    @Test
    void tier1AddsOneACycleUpToItsStackSizeAndSpendsEnergy() {
        BlockPos pos = place(10, "1");
        // One cycle is 40 ticks: nothing after 39, one item after the 40th.
        Game.tick(39);
        assertEquals(0, count(pos));
        Game.tick(1);
        assertEquals(1, count(pos));
        // 40 more cycles (1600 ticks) would add 40, but the count stops at 32, the tier 1 stack
        // size.
        Game.tick(40 * 40);
        assertEquals(32, count(pos));

        assertEquals(1000, Game.energy(pos, 5000));
        Game.energy(pos, 1000);
        // With the slot full, another cycle leaves the stored energy at 1000, and an outside
        // extract gets nothing.
        Game.tick(40);
        assertEquals(1000, energy(pos).getEnergyStored());
        assertEquals(0, energy(pos).extractEnergy(1000, false));
    }

    @Test
    void higherTiersFillTheirSlot() {
        String[] tiers = { "2", "3", "4", "5", "creative" };
        int[] amounts = { 64, 128, 256, 500, 5000 };
        BlockPos[] positions = new BlockPos[tiers.length];
        for (int i = 0; i < tiers.length; i++) {
            positions[i] = place(20 + i, tiers[i]);
        }
        // After one cycle every tier holds 1; after the second, each holds its tier's full amount,
        // from 64 up to 5000 for creative.
        Game.tick(40);
        for (int i = 0; i < tiers.length; i++) {
            assertEquals(1, count(positions[i]), tiers[i]);
        }
        Game.tick(40);
        for (int i = 0; i < tiers.length; i++) {
            assertEquals(amounts[i], count(positions[i]), tiers[i]);
        }
    }

    @Test
    void outputGoesUpIntoAnItemHandlerUntilItIsFull() {
        BlockPos pos = place(30, "1");
        // After two cycles the generator holds 0 and the chest above it 2, so each cycle's item
        // moves up.
        Game.place(pos.func_177984_a(), "minecraft:chest", Direction.NORTH);
        Game.tick(80);
        assertEquals(0, count(pos));
        assertEquals(2, count(pos.func_177984_a()));

        // 27 slots of 64, 1728 items, leave the chest no room, so the next item stays in the
        // generator.
        for (int i = 0; i < 27; i++) {
            items(pos.func_177984_a()).insertItem(i, new ItemStack(Items.field_221585_m, 64), false);
        }
        Game.tick(40);
        assertEquals(1, count(pos));
        assertEquals(27 * 64, count(pos.func_177984_a()));
    }

    /**
     * One-slot inventory tile entity with no type; setting the slot replaces the stack outright
     * and getting it returns that same object.
     */
    static class Box extends TileEntity implements IInventory {
        ItemStack slot = ItemStack.field_190927_a;

        Box() {
            super(null);
        }

        @Override
        public int func_70302_i_() {
            return 1;
        }

        @Override
        public ItemStack func_70301_a(int index) {
            return slot;
        }

        @Override
        public void func_70299_a(int index, ItemStack stack) {
            slot = stack;
        }
    }

    @Test
    void outputGoesUpIntoAPlainInventoryThatKeepsNoMore() {
        BlockPos pos = place(35, "5");
        Box box = new Box();
        Game.WORLD.func_175690_a(pos.func_177984_a(), box);
        Game.tick(40);
        assertEquals(1, box.slot.func_190916_E());
        assertEquals(0, count(pos));
        // Second cycle: the Box still holds 1 and the generator keeps 1, not the tier 5 amount of
        // 500.
        Game.tick(40);
        assertEquals(1, box.slot.func_190916_E());
        assertEquals(1, count(pos));
        // Removes the Box so no stray tile entity stays in the shared world.
        Game.WORLD.func_175713_t(pos.func_177984_a());
    }

    @Test
    void rightClickMovesTheStockToThePlayer() {
        for (int i = 0; i < 36; i++) {
            Game.PLAYER.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
        }
        BlockPos pos = place(40, "creative");
        Game.tick(80);
        Game.use(pos);
        assertEquals(0, count(pos));
        // Of the creative stock of 5000, 36 slots of 64 take 2304 and the other 2696 must lie
        // dropped at the player's position.
        assertEquals(36 * 64, sum(Game.inventory()));
        assertEquals(5000 - 36 * 64, sum(Game.droppedAt(Game.PLAYER.func_233580_cy_())));

        // The host's chat is read from System.out, which is swapped for a buffer and restored in
        // finally even if use throws.
        PrintStream out = System.out;
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        System.setOut(new PrintStream(chat, true));
        try {
            Game.use(pos);
        } finally {
            System.setOut(out);
        }
        assertTrue(chat.toString().contains("minecraft:cobblestone x 0"), chat.toString());
    }

    @Test
    void breakingDropsTheStockButAStateChangeKeepsIt() {
        BlockPos pos = place(50, "3");
        Game.tick(80);
        TileEntity tile = Game.WORLD.func_175625_s(pos);
        BlockState state = Game.WORLD.func_180495_p(pos);
        // A state change on the same block must keep the same tile entity and its stock of 128,
        // and drop nothing.
        Game.WORLD.func_180501_a(pos, state.func_206870_a(CobblestoneGeneratorTier3.PROPERTY_VALID, true), 3);
        assertSame(tile, Game.WORLD.func_175625_s(pos));
        assertEquals(128, count(pos));
        assertTrue(Game.droppedAt(pos).isEmpty());

        // Removing the block removes the tile entity and drops all 128 items.
        Game.WORLD.func_217377_a(pos, false);
        assertNull(Game.WORLD.func_175625_s(pos));
        assertEquals(128, sum(Game.droppedAt(pos)));
    }

    @Test
    void reloadKeepsTheStockAndTier1Energy() {
        BlockPos tier1 = place(60, "1");
        BlockPos tier4 = place(61, "4");
        Game.tick(80);
        Game.energy(tier1, 1000);
        // Tier 4 reports 32 here, yet its stock of 256 must survive the reload uncapped.
        assertEquals(32, ((CobblestoneGeneratorTileEntityTier4) Game.WORLD.func_175625_s(tier4)).getMaxStackSize());
        TileEntity before = Game.WORLD.func_175625_s(tier1);
        Game.reload();
        // A new tile entity after the reload, so the values checked below must come from what the
        // reload restored.
        assertNotSame(before, Game.WORLD.func_175625_s(tier1));
        assertEquals(2, count(tier1));
        assertEquals(1000, energy(tier1).getEnergyStored());
        assertEquals(256, count(tier4));
    }

    @Test
    void theStockTakesNoInsertsAndIsNullWhenEmpty() {
        BlockPos pos = place(70, "1");
        ItemStack offered = new ItemStack(Items.field_221585_m, 5);
        // Getting back the same stack object means none of the 5 was taken.
        assertSame(offered, items(pos).insertItem(0, offered, false));
        assertEquals(0, count(pos));
        // An empty stock must give null here, not an empty stack.
        assertNull(((CobblestoneGeneratorTileEntityTier1) Game.WORLD.func_175625_s(pos)).getInventory().getAndRemoveSlot(0));
    }
}
