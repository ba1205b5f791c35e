// Stand-in for Minecraft 1.16.5's Item: a registered item, its block and its tooltip hook.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    public static class Properties {
    }

    public Item(Item.Properties properties) {
    }

    public static Item func_150898_a(Block block) {
        // An unknown block gives null here, while the game returns the air item.
        return BLOCK_TO_ITEM.get(block);
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, @Nullable ITooltipFlag flagIn) {
    }
}
