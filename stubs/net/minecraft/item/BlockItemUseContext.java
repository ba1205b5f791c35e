// Stand-in for Minecraft 1.16.5's BlockItemUseContext: who places which item where.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItemUseContext {
    private final World world;
    private final PlayerEntity player;
    private final ItemStack stack;
    private final BlockPos pos;

    public BlockItemUseContext(World world, @Nullable PlayerEntity player, ItemStack stack, BlockPos pos) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
    }

    public World func_195991_k() {
        return world;
    }

    public BlockPos func_195995_a() {
        // This returns the given spot, while the game offsets from the clicked face unless that
        // block is replaceable.
        return pos;
    }

    public ItemStack func_195996_i() {
        return stack;
    }

    public Direction func_195992_f() {
        return player == null ? Direction.NORTH : player.func_174811_aO();
    }
}
