// Stand-in for Minecraft 1.16.5's BlockRenderType.
package net.minecraft.block;

public enum BlockRenderType {
    MODEL
}
