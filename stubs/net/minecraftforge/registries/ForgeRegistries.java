// Stand-in for Forge 1.16.5's ForgeRegistries, holding the vanilla entries that this stand-in has.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>();
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry<>();

    static {
        BLOCKS.register(Blocks.field_150350_a);
        BLOCKS.register(Blocks.field_150347_e);
        BLOCKS.register(Blocks.field_150486_ae);
        ITEMS.register(Items.field_221585_m);
        ITEMS.register(new BlockItem(Blocks.field_150486_ae, new Item.Properties()).setRegistryName("minecraft", "chest"));
        TILE_ENTITIES.register(TileEntityType.field_200743_g.setRegistryName("minecraft", "chest"));
    }
}
