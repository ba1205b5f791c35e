// Stand-in for Resourceful Bees' AutomationSensitiveItemStackHandler: an item handler that names its accept and remove rules.
package com.resourcefulbees.resourcefulbees.container;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public abstract class AutomationSensitiveItemStackHandler extends ItemStackHandler {
    public AutomationSensitiveItemStackHandler(int slots) {
        super(slots);
    }

    public abstract IAcceptor getAcceptor();

    public abstract IRemover getRemover();

    public interface IAcceptor {
        boolean accept(int slot, ItemStack stack, boolean automation);
    }

    public interface IRemover {
        boolean canRemove(int slot, boolean automation);
    }
}
