// Stand-in for Minecraft 1.16.5's Blocks: air, cobblestone and a 27-slot chest.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class Blocks {
    public static final Block field_150350_a = plain().setRegistryName("minecraft", "air");
    public static final Block field_150347_e = plain().setRegistryName("minecraft", "cobblestone");
    /**
     * A plain Block with a tile entity; Minecraft's chest is a ChestBlock with its own properties.
     */
    public static final Block field_150486_ae = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)) {
        @Override
        public boolean hasTileEntity(BlockState state) {
            return true;
        }

        @Override
        public TileEntity createTileEntity(BlockState state, IBlockReader world) {
            return new ChestTileEntity();
        }
    }.setRegistryName("minecraft", "chest");

    private static Block plain() {
        return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e));
    }
}
