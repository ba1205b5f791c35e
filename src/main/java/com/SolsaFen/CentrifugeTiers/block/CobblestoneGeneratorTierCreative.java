/*
 * Defines a horizontally facing block backed by the creative generator tile entity, which keeps
 * the generated items. The block holds the cycle value and stack size given to its constructor and
 * copies both into each tile entity it makes. A player using the block receives the stack in slot
 * 0, or gets a chat line with the slot's count when no stack is returned. If the block is replaced
 * by another block, the inventory is dropped before the tile entity goes away. Placement sets the
 * facing from the player's direction, and the item tooltip is built from four translation keys.
 */
package com.SolsaFen.CentrifugeTiers.block;

import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTierCreative;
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

public class CobblestoneGeneratorTierCreative extends Block {

    /**
     * Horizontal facing, chosen at placement; it is one of the two properties declared in the
     * state container.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * Boolean state called "valid". In this class it appears only as false in the default state
     * and in the property list.
     */
    public static final BooleanProperty PROPERTY_VALID = BooleanProperty.func_177716_a("valid");

    /**
     * Kept on the block only to seed new tile entities through setGenStats; nothing else in the
     * block reads it.
     */
    int cycleUpdate;
    int stackSize;

    public CobblestoneGeneratorTierCreative(int cycleUpdate, int stackSize, AbstractBlock.Properties properties) {
        super(properties);
        // Starts every state as valid false, facing north. The placement method begins from this
        // state and only swaps the facing.
        this.func_180632_j(this.func_176223_P().func_206870_a(PROPERTY_VALID, false).func_206870_a(FACING, Direction.NORTH));
        this.cycleUpdate = cycleUpdate;
        this.stackSize = stackSize;
    }

    /**
     * MODEL means the block renders from its regular model.
     */
    @Override
    public BlockRenderType func_149645_b(final BlockState state) {
        return BlockRenderType.MODEL;
    }
    
    /**
     * Interaction handler. Every path returns SUCCESS, even when the tile entity is missing or of
     * another type.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // With the world flag set it returns immediately, so item transfer and messages happen
        // only when the flag is clear.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        }
        TileEntity tile = worldIn.func_175625_s(pos);
        // Only a CobblestoneGeneratorTileEntityTierCreative at pos is acted on; anything else, or
        // nothing, is ignored.
        if (tile != null && tile instanceof CobblestoneGeneratorTileEntityTierCreative) {
            CobblestoneGeneratorTileEntityTierCreative generator = (CobblestoneGeneratorTileEntityTierCreative) tile;
            // A non-null result from getAndRemoveSlot(0) is handed to the player; null leads to
            // the status message below.
            ItemStack stack = generator.getInventory().getAndRemoveSlot(0);
            if (stack != null) {
                // When the player's inventory will not take the stack, the Forge toss hook drops
                // it at the player so the items stay in the world.
                if (!player.field_71071_by.func_70441_a(stack)) {
                    ForgeHooks.onPlayerTossEvent(player, stack, false);
                }
            }
            else {
                // Builds the message from a registry name, " x " and slot 0's count, using 0 if
                // the stack is empty. For example, a stack of 12 yields the name followed by " x
                // 12".
                ItemStack stack2 = generator.getInventory().getStackInSlot(0);
                player.func_145747_a(new TranslationTextComponent(Blocks.field_150347_e.getRegistryName() + " x " + (stack2.func_190926_b() ? 0 : stack2.func_190916_E())), Util.field_240973_b_);
            }
        }
        return ActionResultType.SUCCESS;
    }
    
    /**
     * The inventory is dropped only when the block itself changes, not on a state change such as a
     * new facing. The drop happens before super runs, while the tile entity is still reachable at
     * pos.
     */
    @Override
    public void func_196243_a(BlockState oldState, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (oldState.func_177230_c() != newState.func_177230_c()) {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile != null && tile instanceof CobblestoneGeneratorTileEntityTierCreative) {
                ((CobblestoneGeneratorTileEntityTierCreative) tile).getInventory().dropInventory(worldIn, pos);
            }
        }
        super.func_196243_a(oldState, worldIn, pos, newState, isMoving);
    }

    /**
     * Returns true for every state, so each placed block gets a tile entity.
     */
    public boolean hasTileEntity(final BlockState state) {
        return true;
    }

    @Nullable
    public TileEntity createTileEntity(final BlockState state, final IBlockReader world) {
        // The tile entity takes this block's cycleUpdate and stackSize.
        return new CobblestoneGeneratorTileEntityTierCreative().setGenStats(this.cycleUpdate, this.stackSize);
    }

    /**
     * Uses the opposite of the player's horizontal placement direction, so the block's front faces
     * the player. For example, a player looking east places it facing west.
     */
    public BlockState func_196258_a(final BlockItemUseContext context) {
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    /**
     * Registers both properties. Setting an unregistered property on a state would throw, so the
     * constructor and placement depend on this list.
     */
    protected void func_206840_a(final StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[] { PROPERTY_VALID, FACING });
    }

    /**
     * Client-only. Appends four gold lines from translation keys: three specific to this block and
     * the shared right-click hint.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(final ItemStack stack, @Nullable final IBlockReader worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        tooltip.addAll(new TooltipBuilder().addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator_tier_creative.tooltip.cobblepertick"), TextFormatting.GOLD).addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator_tier_creative.tooltip.refinance"), TextFormatting.GOLD).addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator_tier_creative.tooltip.warning"), TextFormatting.GOLD).addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator.tooltip.right_click"), TextFormatting.GOLD).build());
    }
}
