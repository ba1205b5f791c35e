// Stand-in for Forge 1.16.5's ForgeHooks: a tossed stack lands as an item entity at the player.
package net.minecraftforge.common;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ForgeHooks {
    public static ItemEntity onPlayerTossEvent(PlayerEntity player, ItemStack item, boolean includeName) {
        BlockPos pos = player.func_233580_cy_();
        ItemEntity entity = new ItemEntity(player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), item);
        player.field_70170_p.func_217376_c(entity);
        return entity;
    }
}
