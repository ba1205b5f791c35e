// Stand-in for Minecraft 1.16.5's IBlockReader: only its type is used here.
package net.minecraft.world;

public interface IBlockReader {
}
