// Stand-in for Resourceful Bees' CentrifugeMultiblockContainer: a plain menu at a block, of the type it is given.
package com.resourcefulbees.resourcefulbees.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CentrifugeMultiblockContainer extends Container {
    private final BlockPos pos;

    public CentrifugeMultiblockContainer(ContainerType<?> containerType, int id, World world, BlockPos pos, PlayerInventory inv) {
        super(containerType, id);
        this.pos = pos;
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
