// Stand-in for Minecraft 1.16.5's ITooltipFlag: only its type is used here.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
