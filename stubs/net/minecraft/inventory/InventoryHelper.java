// Stand-in for Minecraft 1.16.5's InventoryHelper: spawns a stack as item entities of at most a full stack each.
package net.minecraft.inventory;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        while (!stack.func_190926_b()) {
            world.func_217376_c(new ItemEntity(world, x, y, z, stack.func_77979_a(stack.func_77976_d())));
        }
    }
}
