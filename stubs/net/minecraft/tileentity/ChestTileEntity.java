// Stand-in for Minecraft 1.16.5's ChestTileEntity: 27 slots offered through Forge's item handler capability.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ChestTileEntity extends TileEntity {
    private final ItemStackHandler items = new ItemStackHandler(27);
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> items);

    public ChestTileEntity() {
        super(TileEntityType.field_200743_g);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? handler.cast() : super.getCapability(cap, side);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // This writes the handler's compound under Items, where the game writes a list of
        // slot-tagged stacks.
        compound.func_218657_a("Items", items.serializeNBT());
        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        items.deserializeNBT(nbt.func_74775_l("Items"));
    }
}
