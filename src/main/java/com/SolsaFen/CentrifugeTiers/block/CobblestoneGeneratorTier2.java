/*
 * Defines the tier 2 generator block, which works like the other tiers but pairs with a
 * CobblestoneGeneratorTileEntityTier2 and reads its output from slot 0. Every new tile entity
 * receives this block's cycleUpdate and stackSize through setGenStats. A use on the server moves
 * whatever getAndRemoveSlot(0) returns into the player's inventory, tossing what does not fit, or
 * sends the slot 0 count in chat when null comes back. Replacing it with a different block drops
 * the tile inventory before the base replacement runs.
 */
package com.SolsaFen.CentrifugeTiers.block;

import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier2;
import com.resourcefulbees.resourcefulbees.utils.TooltipBuilder;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;

public class CobblestoneGeneratorTier2 extends Block {
    /**
     * Shares HorizontalBlock's facing property, limiting FACING to the four horizontal directions.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * A "valid" property local to this class; it defaults to false and no code here changes it.
     */
    public static final BooleanProperty PROPERTY_VALID = BooleanProperty.func_177716_a("valid");

    /**
     * Stored only so createTileEntity can pass it, with stackSize, to setGenStats.
     */
    int cycleUpdate;
    int stackSize;

    public CobblestoneGeneratorTier2(int cycleUpdate, int stackSize, AbstractBlock.Properties properties) {
        super(properties);
        // Default state is PROPERTY_VALID false and FACING NORTH, which relies on func_206840_a
        // having registered both properties.
        this.func_180632_j(this.func_176223_P().func_206870_a(PROPERTY_VALID, false).func_206870_a(FACING, Direction.NORTH));
        this.cycleUpdate = cycleUpdate;
        this.stackSize = stackSize;
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Draws the block with its regular model.
        return BlockRenderType.MODEL;
    }

    /**
     * Handles a player using the block by emptying slot 0 into their inventory or reporting its
     * count.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // When field_72995_K is set the use just reports SUCCESS, so slot 0 is emptied only where
        // that flag is false.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        TileEntity tile = worldIn.func_175625_s(pos);
        // A tile entity of another type leaves the method to fall through to SUCCESS.
        if (tile != null && tile instanceof CobblestoneGeneratorTileEntityTier2) {
            CobblestoneGeneratorTileEntityTier2 generator = (CobblestoneGeneratorTileEntityTier2) tile;
            // Slot 0 holds the output here; null means nothing was taken and leads to the chat
            // branch.
            ItemStack stack = generator.getInventory().getAndRemoveSlot(0);
            if (stack != null) {
                // Leftovers the inventory refuses are handed to ForgeHooks.onPlayerTossEvent,
                // which drops them from the player.
                if (!player.field_71071_by.func_70441_a(stack)) {
                    ForgeHooks.onPlayerTossEvent(player, stack, false);
                }
            } else {
                ItemStack stack2 = generator.getInventory().getStackInSlot(0);
                // Reads slot 0 without removing it; an empty stack is shown as 0, giving the
                // registry name of Blocks.field_150347_e followed by " x 0".
                player.func_145747_a(new TranslationTextComponent(Blocks.field_150347_e.getRegistryName() + " x " + (stack2.func_190926_b() ? 0 : stack2.func_190916_E())), Util.field_240973_b_);
            }
        }

        // Every path ends in SUCCESS, including when no matching tile is found.
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_196243_a(BlockState oldState, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (oldState.func_177230_c() != newState.func_177230_c()) {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile != null && tile instanceof CobblestoneGeneratorTileEntityTier2) {
                ((CobblestoneGeneratorTileEntityTier2) tile).getInventory().dropInventory(worldIn, pos);
            }
        }
        // Called after the drop so the tile entity can still be read at pos.
        super.func_196243_a(oldState, worldIn, pos, newState, isMoving);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Unconditionally true, so every state gets a tile from createTileEntity.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Every placed block gets a fresh tile entity built with this block's cycleUpdate and stackSize.
        return (new CobblestoneGeneratorTileEntityTier2()).setGenStats(cycleUpdate, stackSize);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // PROPERTY_VALID keeps its default false; FACING comes from the context's func_195992_f
        // direction after func_176734_d.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Registers the two properties that the constructor and placement set; an unregistered
        // property cannot be stored in a state.
        builder.func_206894_a(new Property[]{PROPERTY_VALID, FACING});
    }

    /**
     * Runs only on the client because of I18n; adds the tier 2 line and the shared right-click
     * line, both in gold.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.addAll(new TooltipBuilder()
                .addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator_tier_2.tooltip.cobblepertick"), TextFormatting.GOLD)
                .addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator.tooltip.right_click"), TextFormatting.GOLD)
                .build());
    }
}
