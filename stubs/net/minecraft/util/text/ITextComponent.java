// Stand-in for Minecraft 1.16.5's ITextComponent: text that reads as a plain string.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150261_e();
}
