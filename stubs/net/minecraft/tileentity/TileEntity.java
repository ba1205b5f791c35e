// Stand-in for Minecraft 1.16.5's TileEntity (with Forge's capabilities): a type, a world, a position and NBT.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    public TileEntityType<?> func_200662_C() {
        return type;
    }

    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos;
    }

    public void func_70296_d() {
    }

    public void func_145843_s() {
    }

    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // This writes only the id, while the game also writes the position as x, y and z.
        compound.func_74778_a("id", String.valueOf(type.getRegistryName()));
        return compound;
    }

    /**
     * This reads nothing, while the game restores the position from x, y and z.
     */
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
    }

    @Nullable
    public static TileEntity func_235657_b_(BlockState state, CompoundNBT nbt) {
        TileEntityType<?> type = ForgeRegistries.TILE_ENTITIES.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (type == null) {
            return null;
        }
        TileEntity tileEntity = type.func_200968_a();
        tileEntity.func_230337_a_(state, nbt);
        return tileEntity;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }
}
