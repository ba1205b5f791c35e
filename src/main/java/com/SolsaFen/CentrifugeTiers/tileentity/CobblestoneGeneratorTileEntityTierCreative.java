/*
 * Creative-tier block entity that refills a single output slot with cobblestone on a fixed cycle
 * and pushes it into the block entity one step UP from its position. Each tick call advances cycle
 * until it reaches cycleUpdate. The slot is then sized to 5000 if it already holds cobblestone, or
 * otherwise replaced by fresh cobblestone. The stack is offered to the neighbour through its DOWN
 * item-handler capability or, lacking that, as an IInventory via putStackInInventoryAllSlots. The
 * slot sits in a lazy InventoryStorage saved under "outputInventory", shared for every side, and
 * invalidated in func_145843_s.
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

public class CobblestoneGeneratorTileEntityTierCreative extends TileEntity implements ITickableTileEntity
{
	
    /**
     * Binds to the creative type from RegistryHandler; cycleUpdate starts at 40 and maxStacksize
     * at 32 until setGenStats changes them.
     */
    public CobblestoneGeneratorTileEntityTierCreative()
    {
        super(RegistryHandler.COBBLE_GENERATOR_ENTITY_TIER_CREATIVE.get());
    }
    
    /**
     * Chainable: returns this so it can follow the constructor in one expression.
     */
    public CobblestoneGeneratorTileEntityTierCreative setGenStats(int cycleUpdate, int maxStackSize)
    {
        this.cycleUpdate = cycleUpdate;
        this.maxStacksize = maxStackSize;
        return this;
    }

    /**
     * Counts tick calls and goes back to 0 each time it reaches cycleUpdate.
     */
    int cycle = 0;
    int cycleUpdate = 40;
    int maxStacksize = 32;


    /**
     * Lazily created one-slot store. canInsertSlot refuses every stack, so the tick logic writes
     * the slot through setStackInSlot instead. Its data is nested under "outputInventory" in the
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
     * Yields field_190927_a instead of failing when the optional gives null after invalidation.
     */
    public ItemStack getStack()
    {
        InventoryStorage storage = outputInventory.orElse(null);
        return storage == null ? ItemStack.field_190927_a : storage.getStackInSlot(0);
    }

    public boolean hasStorage() 
    {
    	return outputInventory.orElse(null) != null;
    }

    /**
     * Null once the optional is invalidated; the tick and NBT methods call through it unchecked,
     * so they rely on it being valid.
     */
    public InventoryStorage getInventory() 
    {
    	return outputInventory.orElse(null);
    }


    /**
     * ITickableTileEntity tick override. It does nothing while the world's field_72995_K flag is
     * set. Otherwise it counts calls and runs one generate-and-export pass per completed cycle.
     */
    @Override
    public void func_73660_a()
    {
        if (this.field_145850_b.field_72995_K)
        {
            return;
        }
        
        cycle++;
        
        // Default 40: calls 1 to 39 just count, and call 40 runs the body and resets. A
        // cycleUpdate of 0 or less runs it on every call.
        if (cycle >= getCycleUpdate())
        {
            cycle = 0;
            
            // Existing cobblestone is resized in place to 5000 rather than added to. Any other
            // content, or field_190927_a, becomes a new single cobblestone, and that is what this
            // cycle offers.
            if (getStack() != ItemStack.field_190927_a && getStack().func_77973_b() == Item.func_150898_a(Blocks.field_150347_e))
            {
            	getStack().func_190920_e(5000);
            }
            
            else
            {
            	getInventory().setStackInSlot(0, new ItemStack(Blocks.field_150347_e));
            }

            getInventory().setStackInSlot(0, getStack());

            // Null when no block entity is above; both branches below cope with that.
            TileEntity outputTileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(Direction.UP));
            
            // Preferred over the IInventory path whenever the neighbour has an item handler on
            // DOWN.
            if (outputTileEntity != null && outputTileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).isPresent()) 
            {
                IItemHandler outputInventory = outputTileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).orElse(null);
                if (getInventory().getStackInSlot(0) != ItemStack.field_190927_a)
                {
                	// A copy sized 5000 is simulated first, and the real move happens only if the
                	// simulation leaves nothing. A target with room for 4000 of 5000 therefore
                	// receives nothing this cycle, and the slot keeps its stack.
                	ItemStack stackInSlot = getInventory().getStackInSlot(0).func_77946_l();
                    stackInSlot.func_190920_e(5000);
                    ItemStack remainder = ItemHandlerHelper.insertItem(outputInventory, stackInSlot, true);
                    if (remainder == ItemStack.field_190927_a || remainder.func_190916_E() == 0) 
                    {
                        // The real insert takes the stack returned by extractItemInternal(0, 5000,
                        // false), not the simulated copy.
                        ItemHandlerHelper.insertItem(outputInventory, getInventory().extractItemInternal(0, 5000, false), false);
                        this.func_70296_d();
                    }
                }
            }
            
            else if (outputTileEntity instanceof IInventory)
            {
                IInventory outputInventory = (IInventory) outputTileEntity;
                
                // A full neighbour ends the cycle early, skipping the func_70296_d at the end.
                if (isInventoryFull(outputInventory, Direction.DOWN))
                {
                    return;
                }
                
                if (getInventory().getStackInSlot(0) != ItemStack.field_190927_a)
                {
                    ItemStack stack = getInventory().getStackInSlot(0).func_77946_l();
                    ItemStack remainder = putStackInInventoryAllSlots(outputInventory, getInventory().extractItemInternal(0, 5000, false), Direction.DOWN);
                    // Put the copied stack back if the target did not take everything
                    if (remainder != ItemStack.field_190927_a && remainder.func_190916_E() != 0) 
                    {
                          getInventory().setStackInSlot(0, stack);
                    }
                    
                    else
                    {
                        // Marks only the neighbour; this block entity is marked once the branch
                        // finishes.
                        outputInventory.func_70296_d();
                   }
               }
            }
            // Reached by every completed cycle that did not return at the full check.
            this.func_70296_d();
        }
    }
    
    /**
     * Returns false at the first examined slot that is field_190927_a or whose func_190916_E
     * differs from its func_77976_d. Sided inventories examine only the side's slots from
     * func_180463_a, so an empty list means full. Other inventories examine every index below
     * func_70302_i_.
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
	 * Fills slots in turn until the stack is used up and returns the leftover. The side's slot
	 * list is used only for a sided target with a non-null side that is not another creative
	 * generator and accepts a copy in slot 0 via func_94041_b. Otherwise all indices from 0 are
	 * tried.
	 */
	public static ItemStack putStackInInventoryAllSlots(IInventory inventoryIn, ItemStack stack, @Nullable Direction side)
	{
		if (inventoryIn instanceof ISidedInventory && side != null && !(inventoryIn instanceof CobblestoneGeneratorTileEntityTierCreative) && inventoryIn.func_94041_b(0, stack.func_77946_l()))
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

		// Turns a size-0 leftover into field_190927_a, since the caller tests for it by reference.
		if (stack != ItemStack.field_190927_a && stack.func_190916_E() == 0)
		{
			stack = ItemStack.field_190927_a;
		}

		return stack;
	}
	
	/**
	 * One-slot attempt that returns the part still to place. An empty slot takes the whole stack
	 * when it fits within max = min(func_77976_d, func_70297_j_), else receives a
	 * func_77979_a(max) split. A 5000 stack with both limits at 64 puts 64 in the slot and keeps
	 * 4936.
	 */
	private static ItemStack insertStack(IInventory inventoryIn, ItemStack stack, int index, Direction side)
	{
		ItemStack itemstack = inventoryIn.func_70301_a(index);

		if (canInsertItemInSlot(inventoryIn, stack, index, side))
		{
			if (itemstack == ItemStack.field_190927_a)
			{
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
				// With max 64, slot at 60 and stack at 10: i = 4 and j = 4, leaving the slot at 64
				// and 6 in the stack.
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
	 * Needs func_94041_b for the slot and, on a sided inventory, func_180462_a for the side as
	 * well.
	 */
	private static boolean canInsertItemInSlot(IInventory inventoryIn, @Nonnull ItemStack stack, int index, Direction side)
	{
		return inventoryIn.func_94041_b(index, stack) && (!(inventoryIn instanceof ISidedInventory) || ((ISidedInventory)inventoryIn).func_180462_a(index, stack, side));
	}
	
	private static boolean canCombine(@Nonnull ItemStack stack1, @Nonnull ItemStack stack2) { return false; }

    /**
     * The slot goes into the compound first, then the superclass writes its own data.
     */
    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        getInventory().writeToNBT(compound);
        return super.func_189515_b(compound);
    }

    /**
     * The superclass reads its data before the slot is restored from "outputInventory".
     */
    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        super.func_230337_a_(state, nbt);
        getInventory().readFromNBT(nbt);
    }

	/**
	 * One shared storage regardless of side, null included; any other capability is left to the
	 * superclass.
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

    @Override
    public void func_145843_s()
    {
        super.func_145843_s();
        // After invalidation, getInventory yields null and getStack falls back to field_190927_a.
        outputInventory.invalidate();
    }      
}
