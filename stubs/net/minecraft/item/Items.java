// Stand-in for Minecraft 1.16.5's Items: the cobblestone item.
package net.minecraft.item;

import net.minecraft.block.Blocks;

public class Items {
    public static final Item field_221585_m = new BlockItem(Blocks.field_150347_e, new Item.Properties()).setRegistryName("minecraft", "cobblestone");
}
