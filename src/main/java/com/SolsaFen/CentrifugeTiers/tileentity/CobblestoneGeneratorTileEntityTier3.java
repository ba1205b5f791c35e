/*
 * Runs a block entity that, once every cycleUpdate server ticks, fills a one-slot output store
 * with cobblestone and then pushes it into the block entity directly above. On each pulse the tick
 * method first sets the slot's contents. It then offers the stack to the upward neighbour's
 * item-handler capability on its lower face, and otherwise walks a plain IInventory through
 * putStackInInventoryAllSlots, insertStack and canInsertItemInSlot. The cycle counter and the
 * output store are the shared state. The store is saved under the "outputInventory" key and
 * exposed on every side as an item handler whose canInsertSlot refuses every stack.
 */
package com.SolsaFen.CentrifugeTiers.tileentity;

import com.SolsaFen.CentrifugeTiers.capabilities.InventoryStorage;
import com.SolsaFen.CentrifugeTiers.registry.RegistryHandler;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class CobblestoneGeneratorTileEntityTier3 extends TileEntity implements ITickableTileEntity
{
	
    public CobblestoneGeneratorTileEntityTier3()
    {
        super(RegistryHandler.COBBLE_GENERATOR_ENTITY_TIER_3.get());
    }
    
    /**
     * Chained setter that replaces the pulse period and the stored stack-size value, returning
     * this so it can follow the constructor directly.
     */
    public CobblestoneGeneratorTileEntityTier3 setGenStats(int cycleUpdate, int maxStackSize)
    {
        this.cycleUpdate = cycleUpdate;
        this.maxStacksize = maxStackSize;
        return this;
    }

    /**
     * Ticks counted since the last pulse; the tick method resets it to 0 each time it reaches
     * cycleUpdate.
     */
    int cycle = 0;
    /**
     * Pulse period in ticks. With the default 40, calls 1 to 39 only increment cycle and call 40
     * fires a pulse. Any value of 0 or less makes every tick a pulse, since cycle is already 1 at
     * the first comparison.
     */
    int cycleUpdate = 40;
    int maxStacksize = 32;


    /**
     * Single-slot store created lazily by the LazyOptional. Its canInsertSlot override returns
     * false for every slot and stack, and its NBT hooks nest the slot data under one key of the
     * block entity's compound.
     */
    public LazyOptional<InventoryStorage> outputInventory = LazyOptional.of(() -> new InventoryStorage(1){
    		
            @Override
            public boolean canInsertSlot(int slot, @Nonnull ItemStack stack)
            {
                return false;
            }

            @Override
            public void writeToNBT(CompoundNBT compound)
            {
                compound.func_218657_a("outputInventory", serializeNBT());
            }

            @Override
            public void readFromNBT(CompoundNBT compound)
            {
                deserializeNBT(compound.func_74775_l("outputInventory"));
            }
        });

    public int getCycleUpdate()
    {
        return this.cycleUpdate;
    }

    public int getMaxStackSize()
    {
        return this.maxStacksize;
    }
    
    /**
     * Returns the empty stack constant when the optional holds no storage, so callers can compare
     * against that constant instead of checking for null.
     */
    public ItemStack getStack()
    {
        InventoryStorage storage = outputInventory.orElse(null);
        return storage == null ? ItemStack.field_190927_a : storage.getStackInSlot(0);
    }

    /**
     * True while the LazyOptional still yields a storage instance.
     */
    public boolean hasStorage() 
    {
    	return outputInventory.orElse(null) != null;
    }

    public InventoryStorage getInventory() 
    {
    	return outputInventory.orElse(null);
    }


    @Override
    public void func_73660_a()
    {
        // Skips all work on the client side, so counting, filling and transfer run only on the
        // server.
        if (this.field_145850_b.field_72995_K)
        {
            return;
        }
        
        cycle++;
        
        if (cycle >= getCycleUpdate())
        {
            cycle = 0;
            
            // When the slot already holds cobblestone, its count is set to 128. Anything else,
            // including an empty slot, is replaced by a single cobblestone. So the first pulse
            // yields 1 and later untaken pulses yield 128.
            if (getStack() != ItemStack.field_190927_a && getStack().func_77973_b() == Item.func_150898_a(Blocks.field_150347_e))
            {
            	getStack().func_190920_e(128);
            }
            
            else
            {
            	getInventory().setStackInSlot(0, new ItemStack(Blocks.field_150347_e));
            }

            getInventory().setStackInSlot(0, getStack());

            // Looks up the block entity one block above this position; the result is null when
            // there is none.
            TileEntity outputTileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(Direction.UP));
            
            // Prefers the item-handler capability exposed on the neighbour's lower face. The
            // IInventory branch runs only when that capability is absent.
            if (outputTileEntity != null && outputTileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).isPresent()) 
            {
                IItemHandler outputInventory = outputTileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).orElse(null);
                if (getInventory().getStackInSlot(0) != ItemStack.field_190927_a)
                {
                	// Builds a 128-count copy for a simulated insert, leaving the real slot
                	// untouched.
                	ItemStack stackInSlot = getInventory().getStackInSlot(0).func_77946_l();
                    stackInSlot.func_190920_e(128);
                    // Transfer is all or nothing. If the target could take only 100 of the 128,
                    // the simulated remainder is 28 and nothing is moved this pulse.
                    ItemStack remainder = ItemHandlerHelper.insertItem(outputInventory, stackInSlot, true);
                    if (remainder == ItemStack.field_190927_a || remainder.func_190916_E() == 0) 
                    {
                        // Only after the simulation accepts everything are up to 128 items
                        // actually extracted from slot 0 and inserted for real.
                        ItemHandlerHelper.insertItem(outputInventory, getInventory().extractItemInternal(0, 128, false), false);
                        this.func_70296_d();
                    }
                }
            }
            
            else if (outputTileEntity instanceof IInventory)
            {
                // Fallback for neighbours that implement IInventory without offering the
                // capability.
                IInventory outputInventory = (IInventory) outputTileEntity;
                
                // A full target ends the pulse here, before this block entity is marked dirty at
                // the end of the method.
                if (isInventoryFull(outputInventory, Direction.DOWN))
                {
                    return;
                }
                
                if (getInventory().getStackInSlot(0) != ItemStack.field_190927_a)
                {
                    // Copy taken before extraction, so the slot can be refilled from it if the
                    // target leaves a remainder.
                    ItemStack stack = getInventory().getStackInSlot(0).func_77946_l();
                    ItemStack remainder = putStackInInventoryAllSlots(outputInventory, getInventory().extractItemInternal(0, 128, false), Direction.DOWN);
                    // A non-empty remainder puts the pre-transfer copy back into the slot.
                    // Otherwise the target is marked dirty so its changed slots get saved.
                    if (remainder != ItemStack.field_190927_a && remainder.func_190916_E() != 0) 
                    {
                          getInventory().setStackInSlot(0, stack);
                    }
                    
                    else
                    {
                        outputInventory.func_70296_d();
                   }
               }
            }
            // Marks this block entity dirty after every pulse that gets this far, since the slot
            // count was changed at the top of the pulse.
            this.func_70296_d();
        }
    }
    
    /**
     * Reports full only when every checked slot holds a stack whose count equals its maximum. Any
     * empty or partial slot returns false at once. For a sided inventory only the slots offered to
     * the given face are checked. A sided inventory offering no slots, or an inventory of size 0,
     * counts as full.
     */
    protected boolean isInventoryFull(IInventory inventoryIn, Direction side)
    {
        if (inventoryIn instanceof ISidedInventory)
        {
            ISidedInventory sidedInventory = (ISidedInventory)inventoryIn;
            int[] slots = sidedInventory.func_180463_a(side);

            for (int k : slots)
            {
                ItemStack itemstack = sidedInventory.func_70301_a(k);

                // One empty slot, or a 63 of 64 stack, is enough to report not full.
                if (itemstack == ItemStack.field_190927_a || itemstack.func_190916_E() != itemstack.func_77976_d())
                {
                    return false;
                }
            }
        }
        else
        {
            int i = inventoryIn.func_70302_i_();

            for (int j = 0; j < i; ++j)
            {
                ItemStack itemstack1 = inventoryIn.func_70301_a(j);

                if (itemstack1 == ItemStack.field_190927_a || itemstack1.func_190916_E() != itemstack1.func_77976_d())
                {
                    return false;
                }
            }
        }

        return true;
    }
    
	/**
	 * Spreads a stack over the target's slots in order and returns what is left, or the empty
	 * constant once everything is placed. The loop stops as soon as the stack is empty or its
	 * count reaches 0.
	 */
	public static ItemStack putStackInInventoryAllSlots(IInventory inventoryIn, ItemStack stack, @Nullable Direction side)
	{
		// The sided slot list is used only when the target is sided, a face is given, the target
		// is not another tier-3 generator, and slot 0 accepts a copy of the stack. Otherwise every
		// slot from 0 to the inventory size is tried.
		if (inventoryIn instanceof ISidedInventory && side != null && !(inventoryIn instanceof CobblestoneGeneratorTileEntityTier3) && inventoryIn.func_94041_b(0, stack.func_77946_l()))
		{
			ISidedInventory sidedInventory = (ISidedInventory)inventoryIn;
			int[] slots = sidedInventory.func_180463_a(side);

			for (int k = 0; k < slots.length && stack != ItemStack.field_190927_a && stack.func_190916_E() > 0; ++k)
			{
				stack = insertStack(inventoryIn, stack, slots[k], side);
			}
		}
		else
		{
			int i = inventoryIn.func_70302_i_();

			for (int j = 0; j < i && stack != ItemStack.field_190927_a && stack.func_190916_E() > 0; ++j)
			{
				stack = insertStack(inventoryIn, stack, j, side);
			}
		}

		// Normalises a zero-count leftover to the empty constant, so callers can test with a
		// single reference comparison.
		if (stack != ItemStack.field_190927_a && stack.func_190916_E() == 0)
		{
			stack = ItemStack.field_190927_a;
		}

		return stack;
	}
	
	/**
	 * Tries to place the stack into one slot and returns the leftover. An unusable slot leaves the
	 * stack unchanged.
	 */
	private static ItemStack insertStack(IInventory inventoryIn, ItemStack stack, int index, Direction side)
	{
		ItemStack itemstack = inventoryIn.func_70301_a(index);

		if (canInsertItemInSlot(inventoryIn, stack, index, side))
		{
			if (itemstack == ItemStack.field_190927_a)
			{
				// The limit is the smaller of the item's own maximum and the inventory's per-slot
				// limit. A 128 stack of an item whose maximum is 64 places 64 into an empty slot
				// and keeps 64 for the next slot.
				int max = Math.min(stack.func_77976_d(), inventoryIn.func_70297_j_());
				if (max >= stack.func_190916_E())
				{
					inventoryIn.func_70299_a(index, stack);
					stack = ItemStack.field_190927_a;
				}
				else
				{
					inventoryIn.func_70299_a(index, stack.func_77979_a(max));
				}
			}
			else if (canCombine(itemstack, stack))
			{
				int max = Math.min(stack.func_77976_d(), inventoryIn.func_70297_j_());
				if (max > itemstack.func_190916_E())
				{
					int i = max - itemstack.func_190916_E();
					int j = Math.min(stack.func_190916_E(), i);
					stack.func_190920_e(stack.func_190916_E() - j);
					itemstack.func_190920_e(itemstack.func_190916_E() + j);
				}
			}
		}

		return stack;
	}
	
	/**
	 * A slot is usable only if the inventory accepts the item there and, for a sided inventory,
	 * also allows insertion from the given face.
	 */
	private static boolean canInsertItemInSlot(IInventory inventoryIn, @Nonnull ItemStack stack, int index, Direction side)
	{
		return inventoryIn.func_94041_b(index, stack) && (!(inventoryIn instanceof ISidedInventory) || ((ISidedInventory)inventoryIn).func_180462_a(index, stack, side));
	}
	
	private static boolean canCombine(@Nonnull ItemStack stack1, @Nonnull ItemStack stack2) { return false; }

    /**
     * Writes the output slot into the compound before the superclass adds its own data.
     */
    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        getInventory().writeToNBT(compound);
        return super.func_189515_b(compound);
    }

    /**
     * Restores the superclass data first, then reloads the output slot from the same compound.
     */
    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        super.func_230337_a_(state, nbt);
        getInventory().readFromNBT(nbt);
    }

	/**
	 * Hands out the same output store for the item-handler capability regardless of side; other
	 * capabilities go to the superclass.
	 */
	@Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
	    if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
	    {
	        return outputInventory.cast();
	    }
	    return super.getCapability(cap, side);
    }

    /**
     * Invalidating the optional on removal tells holders of the capability that the store is gone.
     */
    @Override
    public void func_145843_s()
    {
        super.func_145843_s();
        outputInventory.invalidate();
    }      
}
