// Stand-in for Minecraft 1.16.5's BlockRayTraceResult: only its type is used here.
package net.minecraft.util.math;

public class BlockRayTraceResult {
}
