// Stand-in for Resourceful Bees' TooltipBuilder: collects formatted tooltip lines.
package com.resourcefulbees.resourcefulbees.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class TooltipBuilder {
    private final List<ITextComponent> tooltip = new ArrayList<>();

    public TooltipBuilder addTip(String text, TextFormatting formatting) {
        tooltip.add(new StringTextComponent(formatting + text));
        return this;
    }

    public List<ITextComponent> build() {
        return tooltip;
    }
}
