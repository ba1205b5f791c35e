/*
 * Client screen for a CentrifugeMultiblockContainer menu; it overrides only the background drawing
 * and otherwise behaves as ContainerScreen.
 */
package com.SolsaFen.CentrifugeTiers.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.resourcefulbees.resourcefulbees.container.CentrifugeMultiblockContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class CentrifugeMultiblockScreenTier3 extends ContainerScreen<CentrifugeMultiblockContainer> {
    /**
     * This is the same centrifuge_multiblock path used by the other centrifuge screens, so they
     * all share one image.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("ctiers", "textures/gui/centrifuge_multiblock.png");

    public CentrifugeMultiblockScreenTier3(CentrifugeMultiblockContainer container, PlayerInventory inv, ITextComponent title) {
        super(container, inv, title);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
        // Binding precedes the draw call so func_238474_b_ uses TEXTURE; partialTicks, x and y are
        // ignored, and the region starts at the texture's corner (0, 0).
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TEXTURE);
        this.func_238474_b_(matrixStack, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
