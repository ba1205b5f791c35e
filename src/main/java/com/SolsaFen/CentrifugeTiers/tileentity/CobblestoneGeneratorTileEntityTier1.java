/*
 * Keeps a single-slot output inventory topped up with the item of Blocks.field_150347_e, spends
 * energy for each generated item, and pushes items one at a time into the block above. Each time
 * the counter reaches the interval, func_73660_a grows or replaces the slot's stack, then tries
 * the neighbour above: first through its item-handler capability on the DOWN side, otherwise
 * through its IInventory slots using the static helpers. The output inventory and the energy
 * storage are exposed through LazyOptional capabilities and saved to and loaded from NBT. Both are
 * shared with the container opened by createMenu.
 */
package com.SolsaFen.CentrifugeTiers.tileentity;

import com.SolsaFen.CentrifugeTiers.capabilities.InventoryStorage;
import com.SolsaFen.CentrifugeTiers.container.CobblestoneGeneratorContainer;
import com.SolsaFen.CentrifugeTiers.registry.RegistryHandler;
import com.resourcefulbees.resourcefulbees.config.Config;
import com.resourcefulbees.resourcefulbees.container.AutomationSensitiveItemStackHandler;
import com.resourcefulbees.resourcefulbees.lib.CustomStorageContainers;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class CobblestoneGeneratorTileEntityTier1 extends TileEntity implements ITickableTileEntity,
        INamedContainerProvider {

    /**
     * Index of the only slot of outputInventory; getStack, the tick logic and getAcceptor all use
     * it.
     */
    public static final int COBBLESTONE_SLOT = 0;

    /**
     * A one-slot handler whose insert and extract rules come from getAcceptor and getRemover, and
     * which calls func_70296_d on this tile whenever its contents change.
     */
    public AutomationSensitiveItemStackHandler stackHandler = new TileStackHandler(1);
    
    /**
     * Created by createEnergy while the fields are initialised, so the energy LazyOptional below
     * wraps this same instance.
     */
    public final CustomStorageContainers.CustomEnergyStorage energyStorage = createEnergy();
    /**
     * Returned for the energy capability and invalidated in func_145843_s.
     */
    public final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    public CobblestoneGeneratorTileEntityTier1() {
        super(RegistryHandler.COBBLE_GENERATOR_ENTITY_TIER_1.get());
    }

    // Sets the ticks per generated item and the output stack cap.
    public CobblestoneGeneratorTileEntityTier1 setGenStats(int cycleUpdate, int maxStackSize) {
        // Returns this so it can be chained straight after the constructor. Values set here
        // replace the field defaults of 40 and 32, which are applied before the constructor runs.
        this.cycleUpdate = cycleUpdate;
        this.maxStacksize = maxStackSize;
        return this;
    }

    /**
     * Ticks counted since the last generation step. It is reset to 0 when it reaches cycleUpdate
     * and is not saved to NBT.
     */
    int cycle = 0;
    /**
     * Ticks between generation steps. At the default of 40, one item is added every 40 counted
     * ticks.
     */
    int cycleUpdate = 40;
    /**
     * Upper bound on the stack count reached by generation. Pushing items to the block above can
     * lower the count again.
     */
    int maxStacksize = 32;

    public int getCycleUpdate() {
        return cycleUpdate;
    }

    public int getMaxStackSize(){
        return maxStacksize;
    }

    /**
     * The one-slot output store. It refuses inserts through canInsertSlot and keeps its contents
     * in NBT under "outputInventory", the key shared by writeToNBT and readFromNBT.
     */
    public LazyOptional<InventoryStorage> outputInventory = LazyOptional.of(() -> new InventoryStorage(1) {
        @Override
        public boolean canInsertSlot(int slot, ItemStack stack) {
            return false;
        }

        @Override
        public void writeToNBT(CompoundNBT compound) {
            compound.func_218657_a("outputInventory", serializeNBT());
        }

        @Override
        public void readFromNBT(CompoundNBT compound) {
            deserializeNBT(compound.func_74775_l("outputInventory"));
        }
    });

    /**
     * Falls back to ItemStack.field_190927_a when the optional holds nothing, so callers always
     * get a stack object back.
     */
    public ItemStack getStack() {
        InventoryStorage inventory = outputInventory.orElse(null);
        return inventory == null ? ItemStack.field_190927_a : inventory.getStackInSlot(COBBLESTONE_SLOT);
    }

    /**
     * True only while outputInventory still resolves to an instance.
     */
    public boolean hasStorage() {
        return outputInventory.orElse(null) != null;
    }

    public InventoryStorage getInventory() {
        return outputInventory.orElse(null);
    }


	@Override
	public void func_73660_a() {
        // The whole step is skipped when the level's field_72995_K flag is set, so generation and
        // pushing only run where it is false.
        if (field_145850_b.field_72995_K) return;

        // Example: with cycleUpdate 40, the counter reaches 40 on the 40th counted call, and that
        // call runs the step and resets the counter to 0.
        cycle++;
        if (cycle >= getCycleUpdate()){
            cycle = 0;
            // Reference comparison against ItemStack.field_190927_a, followed by an item check,
            // decides whether to grow the existing stack or start a fresh one.
            if (getStack() != ItemStack.field_190927_a
                    && getStack().func_77973_b() == Item.func_150898_a(Blocks.field_150347_e)) {
                this.energyStorage.consumeEnergy(1000);
                // Adds one item, capped at maxStacksize. With the default cap of 32, a count of 31
                // becomes 32, and a count of 32 stays at 32.
                getStack().func_190920_e(Math.min(getMaxStackSize(), getStack().func_190916_E() + 1));
            }
            else {
                // Any other content, such as a different item, is replaced by a new single-item
                // stack, and the same 1000 energy is requested.
                this.energyStorage.consumeEnergy(1000);
                getInventory().setStackInSlot(COBBLESTONE_SLOT, new ItemStack(Blocks.field_150347_e));
            }

            getInventory().setStackInSlot(COBBLESTONE_SLOT, getStack());

            // Only the block directly above is ever considered as a destination.
            TileEntity tile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(Direction.UP));
            // The capability path is preferred; the IInventory branch is taken only when no item
            // handler is present on the DOWN side.
            if (tile != null && tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN).isPresent()) {
                IItemHandler handler = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.DOWN)
                        .orElse(null);
                if (getInventory().getStackInSlot(COBBLESTONE_SLOT) != ItemStack.field_190927_a) {
                    ItemStack copy = getInventory().getStackInSlot(COBBLESTONE_SLOT).func_77946_l();
                    copy.func_190920_e(1);
                    // Simulates inserting a single copied item first, so the real extraction
                    // happens only when the handler would take all of it.
                    ItemStack remainder = ItemHandlerHelper.insertItem(handler, copy, true);
                    // A remainder that is ItemStack.field_190927_a or has a count of 0 means the
                    // whole item fits.
                    if (remainder == ItemStack.field_190927_a || remainder.func_190916_E() == 0) {
                        ItemHandlerHelper.insertItem(handler, getInventory().extractItemInternal(COBBLESTONE_SLOT, 1, false),
                                false);
                        func_70296_d();
                    }
                }
            }
            else if (tile instanceof IInventory) {
                IInventory inventory = (IInventory) tile;
                // Returning here also skips the func_70296_d call at the end of the step.
                if (isInventoryFull(inventory, Direction.DOWN)) {
                    return;
                }
                if (getInventory().getStackInSlot(COBBLESTONE_SLOT) != ItemStack.field_190927_a) {
                    // The copy is taken before one item is extracted, so it holds the full
                    // original count for the rollback below.
                    ItemStack copy = getInventory().getStackInSlot(COBBLESTONE_SLOT).func_77946_l();
                    ItemStack remainder = putStackInInventoryAllSlots(inventory,
                            getInventory().extractItemInternal(COBBLESTONE_SLOT, 1, false), Direction.DOWN);
                    // On success, only the target inventory is flagged with func_70296_d; this
                    // tile is flagged at the end of the step.
                    if (remainder == ItemStack.field_190927_a || remainder.func_190916_E() == 0) {
                        inventory.func_70296_d();
                    }
                    else {
                        // Restores the count from before the extraction. Example: 10 items become
                        // 9 after the extract, and a failed insert puts the 10-item copy back.
                        getInventory().setStackInSlot(COBBLESTONE_SLOT, copy);
                    }
                }
            }
            func_70296_d();
        }
	}

    /**
     * Returns false as soon as one examined slot holds ItemStack.field_190927_a or a stack whose
     * count differs from its func_77976_d() value, and true otherwise. A sided inventory whose
     * slot array for the side is empty counts as full.
     */
    protected boolean isInventoryFull(IInventory inventoryIn, Direction side)
    {
        if (inventoryIn instanceof ISidedInventory)
        {
            ISidedInventory sidedInventory = (ISidedInventory)inventoryIn;
            // Sided inventories are only checked on the slots that func_180463_a lists for the
            // given side.
            int[] slots = sidedInventory.func_180463_a(side);

            for (int k : slots)
            {
                ItemStack itemstack1 = sidedInventory.func_70301_a(k);

                if (itemstack1 == ItemStack.field_190927_a || itemstack1.func_190916_E() != itemstack1.func_77976_d())
                {
                    return false;
                }
            }
        }
        else
        {
            // Non-sided inventories are checked across every slot from 0 to func_70302_i_() minus
            // 1.
            int i = inventoryIn.func_70302_i_();

            for (int j = 0; j < i; ++j)
            {
                ItemStack itemstack = inventoryIn.func_70301_a(j);

                if (itemstack == ItemStack.field_190927_a || itemstack.func_190916_E() != itemstack.func_77976_d())
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns whether the given stack may be placed into the given slot from the given side.
     *  
     * @param inventoryIn The inventory the stack is being inserted into
     * @param stack The stack being inserted
     * @param index The target slot
     * @param side The side the stack is being inserted from.
     */
    private static boolean canInsertItemInSlot(IInventory inventoryIn, ItemStack stack, int index, Direction side)
    {
        // Both checks must pass. The side-specific func_180462_a check applies only when the
        // inventory implements ISidedInventory.
        return inventoryIn.func_94041_b(index, stack) && (!(inventoryIn instanceof ISidedInventory) || ((ISidedInventory)inventoryIn).func_180462_a(index, stack, side));
    }

    /**
     * Offers the stack to each slot in turn and returns what is left. The result is
     * ItemStack.field_190927_a when nothing remains, so a count-0 leftover is never returned.
     */
    public static ItemStack putStackInInventoryAllSlots(IInventory inventoryIn, ItemStack stack, @Nullable Direction side)
    {
        // The sided slot list is used only when all four conditions hold. Otherwise every slot
        // index is tried in order.
        if (inventoryIn instanceof ISidedInventory && side != null && !(inventoryIn instanceof CobblestoneGeneratorTileEntityTier1) && inventoryIn.func_94041_b(0, stack.func_77946_l()))
        {
            ISidedInventory sidedInventory = (ISidedInventory)inventoryIn;
            int[] slots = sidedInventory.func_180463_a(side);

            // Stops early once the stack has been fully placed, either replaced by
            // ItemStack.field_190927_a or reduced to a count of 0.
            for (int i = 0; i < slots.length && stack != ItemStack.field_190927_a && stack.func_190916_E() > 0; ++i)
            {
                stack = insertStack(inventoryIn, stack, slots[i], side);
            }
        }
        else
        {
            int j = inventoryIn.func_70302_i_();

            for (int k = 0; k < j && stack != ItemStack.field_190927_a && stack.func_190916_E() > 0; ++k)
            {
                stack = insertStack(inventoryIn, stack, k, side);
            }
        }

        // Normalises an emptied stack to ItemStack.field_190927_a, so callers can test for it by
        // reference.
        if (stack != ItemStack.field_190927_a && stack.func_190916_E() == 0)
        {
            stack = ItemStack.field_190927_a;
        }

        return stack;
    }

    /**
     * Inserts the stack into the given slot and returns what is left of it.
     *  
     * @param inventoryIn The inventory the stack is being inserted into.
     * @param stack The stack that is attempting to be inserted.
     * @param index The target slot.
     * @param side The side that the item is trying to be inserted from.
     */
    private static ItemStack insertStack(IInventory inventoryIn, ItemStack stack, int index, Direction side)
    {
        // Changes the inventory only when the target slot is exactly ItemStack.field_190927_a;
        // occupied slots are left alone because canCombine returns false.
        ItemStack itemstack = inventoryIn.func_70301_a(index);

        if (canInsertItemInSlot(inventoryIn, stack, index, side))
        {
            if (itemstack == ItemStack.field_190927_a)
            {
                // The amount a slot may take is the smaller of the stack's func_77976_d() and the
                // inventory's func_70297_j_().
                int i = Math.min(stack.func_77976_d(), inventoryIn.func_70297_j_());

                // Example: a limit of 64 and a 1-item stack places the whole stack and returns
                // ItemStack.field_190927_a.
                if (i >= stack.func_190916_E())
                {
                    inventoryIn.func_70299_a(index, stack);
                    stack = ItemStack.field_190927_a;
                }
                else
                {
                    // When the stack exceeds the limit, the part taken by func_77979_a(i) goes
                    // into the slot, and the stack returned to the caller holds the rest.
                    inventoryIn.func_70299_a(index, stack.func_77979_a(i));
                }
            }
            else if (canCombine(itemstack, stack))
            {
                int j = Math.min(stack.func_77976_d(), inventoryIn.func_70297_j_());

                if (j > itemstack.func_190916_E())
                {
                    int l = j - itemstack.func_190916_E();
                    int k = Math.min(stack.func_190916_E(), l);
                    stack.func_190918_g(k);
                    itemstack.func_190917_f(k);
                }
            }
        }

        return stack;
    }

    /**
     * Merging into occupied slots is disabled, so this always returns false.
     */
    private static boolean canCombine(ItemStack stack1, ItemStack stack2)
    {
        return false;
    }


	@Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The output inventory is returned for any side, including null. The stackHandler field is
        // not the handler exposed here.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
        	return outputInventory.cast();
        }
        if (cap.equals(CapabilityEnergy.ENERGY)) {
            return energy.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Invalidating both optionals tells any holder of them that the inventory and energy are
        // no longer available.
        outputInventory.invalidate();
        energy.invalidate();
    }
    
    private CustomStorageContainers.CustomEnergyStorage createEnergy() {
        // Capacity is five times the configured centrifuge value. Every energy change calls
        // func_70296_d on this tile.
        return new CustomStorageContainers.CustomEnergyStorage(Config.MAX_CENTRIFUGE_RF.get() * 5, 1000, 0) {
            @Override
            protected void onEnergyChanged() {
                CobblestoneGeneratorTileEntityTier1.this.func_70296_d();
            }
        };
    }

    
    /**
     * Energy is kept under "energy", the key that loadFromNBT reads back.
     */
    public CompoundNBT saveToNBT(CompoundNBT tag) {
        tag.func_218657_a("energy", this.energyStorage.serializeNBT());
        return tag;
    }

    public void loadFromNBT(CompoundNBT tag) {
        this.energyStorage.deserializeNBT(tag.func_74775_l("energy"));
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // Writes the inventory before the energy and the base data into the same compound. This
        // needs outputInventory to still resolve to an instance.
        getInventory().writeToNBT(compound);
        return super.func_189515_b(saveToNBT(compound));
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        // Reads the base data first, then the inventory and energy, from the same keys the write
        // side uses.
        super.func_230337_a_(state, nbt);
        getInventory().readFromNBT(nbt);
        loadFromNBT(nbt);
    }
    
    /**
     * Delegates its accept and remove rules to the outer tile, so changing getAcceptor or
     * getRemover changes this handler too.
     */
    protected class TileStackHandler extends AutomationSensitiveItemStackHandler {

        protected TileStackHandler(int size) {
            super(size);
        }

        @Override
        public IAcceptor getAcceptor() {
            return CobblestoneGeneratorTileEntityTier1.this.getAcceptor();
        }

        @Override
        public IRemover getRemover() {
            return CobblestoneGeneratorTileEntityTier1.this.getRemover();
        }

        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            CobblestoneGeneratorTileEntityTier1.this.func_70296_d();
        }
    } 
    
    public AutomationSensitiveItemStackHandler.IAcceptor getAcceptor() {
        // Manual inserts are always accepted. Automated inserts are accepted only into
        // COBBLESTONE_SLOT, and only for Items.field_221585_m.
        return (slot, stack, automation) -> !automation || (slot == COBBLESTONE_SLOT && stack.func_77973_b().equals(Items.field_221585_m));
    }

    public AutomationSensitiveItemStackHandler.IRemover getRemover() {
        // Manual removal is always allowed. Automated removal needs a slot index above 1, which
        // the single slot 0 of stackHandler never has.
        return (slot, automation) -> !automation || (slot > 1);
    }
    
    @Override
	public ITextComponent func_145748_c_() {
		return new TranslationTextComponent("gui.ctiers.cobblestone_generator_tier_1");
    }
    
    @Nullable
    public Container createMenu(int windowID, @Nonnull PlayerInventory playerInventory, @Nonnull PlayerEntity playerEntity) {
        // The container is built from this tile's field_145850_b and field_174879_c rather than
        // from the tile itself.
        return new CobblestoneGeneratorContainer(windowID, this.field_145850_b, this.field_174879_c, playerInventory);
    }
}
