/*
 * Defines a horizontally facing block whose tile entity holds generated items, and hands those
 * items to a player who uses the block. The constructor takes a cycle value and a stack size, and
 * the block copies both into every tile entity it creates. Using the block takes the stack in slot
 * 0 of the tile entity's inventory and gives it to the player. When that call returns null, the
 * block instead sends the player a chat line with the slot's count. Replacing the block with a
 * different block first drops the stored inventory into the world.
 */
package com.SolsaFen.CentrifugeTiers.block;

import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier5;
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

public class CobblestoneGeneratorTier5 extends Block {

    /**
     * Set from the player's direction at placement, and registered in the state container together
     * with PROPERTY_VALID.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * Boolean state named "valid"; within this class it only ever gets its false value, in the
     * default state.
     */
    public static final BooleanProperty PROPERTY_VALID = BooleanProperty.func_177716_a("valid");

    /**
     * Stored only so createTileEntity can pass it on; the block's own methods do not read it
     * anywhere else.
     */
    int cycleUpdate;
    int stackSize;

    public CobblestoneGeneratorTier5(int cycleUpdate, int stackSize, AbstractBlock.Properties properties) {
        super(properties);
        // The default state is valid false, facing north. Placement starts from this state and
        // replaces only the facing, so valid stays false.
        this.func_180632_j(this.func_176223_P().func_206870_a(PROPERTY_VALID, false).func_206870_a(FACING, Direction.NORTH));
        this.cycleUpdate = cycleUpdate;
        this.stackSize = stackSize;
    }

    /**
     * MODEL makes the block draw through its normal block model rather than a special renderer.
     */
    @Override
    public BlockRenderType func_149645_b(final BlockState state) {
        return BlockRenderType.MODEL;
    }
    
    /**
     * Handles a player using the block. It returns SUCCESS on every path, including when no
     * matching tile entity is present.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Returns at once when the world flag is set, so only the other branch moves items or
        // sends messages.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        }
        TileEntity tile = worldIn.func_175625_s(pos);
        // Any other tile entity at pos, or none, means nothing happens beyond returning SUCCESS.
        if (tile != null && tile instanceof CobblestoneGeneratorTileEntityTier5) {
            CobblestoneGeneratorTileEntityTier5 generator = (CobblestoneGeneratorTileEntityTier5) tile;
            // The stack comes from getAndRemoveSlot(0). A null result selects the message branch
            // instead of the give branch.
            ItemStack stack = generator.getInventory().getAndRemoveSlot(0);
            if (stack != null) {
                // If the player's inventory does not accept the stack, it goes through the Forge
                // toss hook, which drops it as an item at the player instead of discarding it.
                if (!player.field_71071_by.func_70441_a(stack)) {
                    ForgeHooks.onPlayerTossEvent(player, stack, false);
                }
            }
            else {
                // Reports slot 0 instead: a registry name, then " x ", then the count, with 0
                // shown for an empty stack. For example, 37 items give the name followed by " x
                // 37".
                ItemStack stack2 = generator.getInventory().getStackInSlot(0);
                player.func_145747_a(new TranslationTextComponent(Blocks.field_150347_e.getRegistryName() + " x " + (stack2.func_190926_b() ? 0 : stack2.func_190916_E())), Util.field_240973_b_);
            }
        }
        return ActionResultType.SUCCESS;
    }
    
    /**
     * Only a change to a different block drops the items. State-only changes, such as a new
     * facing, keep them. The drop comes before the super call, while the tile entity is still at
     * pos.
     */
    @Override
    public void func_196243_a(BlockState oldState, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (oldState.func_177230_c() != newState.func_177230_c()) {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile != null && tile instanceof CobblestoneGeneratorTileEntityTier5) {
                ((CobblestoneGeneratorTileEntityTier5) tile).getInventory().dropInventory(worldIn, pos);
            }
        }
        super.func_196243_a(oldState, worldIn, pos, newState, isMoving);
    }

    /**
     * Always true, so every state of this block gets a tile entity from createTileEntity.
     */
    public boolean hasTileEntity(final BlockState state) {
        return true;
    }

    @Nullable
    public TileEntity createTileEntity(final BlockState state, final IBlockReader world) {
        // The tile entity takes this block's cycleUpdate and stackSize.
        return new CobblestoneGeneratorTileEntityTier5().setGenStats(this.cycleUpdate, this.stackSize);
    }
    
    /**
     * Faces the block opposite the player's horizontal placement direction, so its front points
     * back at the player. For example, a player facing north places it facing south.
     */
    @Override
    public BlockState func_196258_a(final BlockItemUseContext context) {
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }
    
    /**
     * Both properties must be registered here; otherwise the state changes in the constructor and
     * in placement would fail on an unknown property.
     */
    @Override
    protected void func_206840_a(final StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[] { PROPERTY_VALID, FACING });
    }
    
    /**
     * Client-only. Adds two gold lines read from translation keys: one specific to this tier and a
     * shared right-click hint.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(final ItemStack stack, @Nullable final IBlockReader worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
        tooltip.addAll(new TooltipBuilder().addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator_tier_5.tooltip.cobblepertick"), TextFormatting.GOLD).addTip(I18n.func_135052_a("block.ctiers.cobblestone_generator.tooltip.right_click"), TextFormatting.GOLD).build());
    }
}
