/*
 * Abstract item storage built on ItemStackHandler's slots. Subclasses supply the insertion rule
 * and their own NBT writing and reading. The owner reads and replaces slots through getStackInSlot
 * and setStackInSlot: it takes part of a slot, empties a slot and returns its stack, or drops
 * every slot into the world.
 */
package com.SolsaFen.CentrifugeTiers.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

/**
 * A generator's stock. Item handler inserts go through canInsertSlot; the generator itself takes
 * stock out with extractItemInternal, which ignores the item's stack limit.
 */
public abstract class InventoryStorage extends ItemStackHandler {

    public InventoryStorage(int size) {
        super(size);
    }

    public abstract boolean canInsertSlot(int slot, @Nonnull ItemStack stack);

    public abstract void writeToNBT(CompoundNBT compound);

    public abstract void readFromNBT(CompoundNBT compound);

    @Nonnull
    @Override
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        // A refused stack comes back unchanged, which insertItem callers read as nothing inserted.
        return canInsertSlot(slot, stack) ? super.insertItem(slot, stack, simulate) : stack;
    }

    @Nonnull
    public ItemStack extractItemInternal(int slot, int amount, boolean simulate) {
        ItemStack existing = getStackInSlot(slot);
        // A zero or negative amount, or an empty slot, yields the empty stack and changes nothing.
        if (amount <= 0 || existing.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        // Example: the slot holds 50 and amount is 64, so taken is 50. The slot is set to a copy
        // of size 0 and 50 are returned. With simulate true, the slot is left as it was.
        int taken = Math.min(amount, existing.func_190916_E());
        if (!simulate) {
            setStackInSlot(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - taken));
        }
        return ItemHandlerHelper.copyStackWithSize(existing, taken);
    }

    @Nullable
    public ItemStack getAndRemoveSlot(int slot) {
        ItemStack stack = getStackInSlot(slot);
        // For an empty slot this gives null rather than an empty stack. Otherwise it returns the
        // stack object that was in the slot and empties the slot.
        if (stack.func_190926_b()) {
            return null;
        }
        setStackInSlot(slot, ItemStack.field_190927_a);
        return stack;
    }

    public void dropInventory(World world, BlockPos pos) {
        // Each slot's stack, empty ones included, goes to InventoryHelper.func_180173_a at the
        // block's integer coordinates, and then the slot is cleared.
        for (int slot = 0; slot < getSlots(); slot++) {
            InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), getStackInSlot(slot));
            setStackInSlot(slot, ItemStack.field_190927_a);
        }
    }
}
