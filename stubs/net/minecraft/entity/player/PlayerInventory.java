// Stand-in for Minecraft 1.16.5's PlayerInventory: 36 slots that merge stacks.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory implements IInventory {
    public final PlayerEntity field_70458_d;
    private final ItemStack[] main = new ItemStack[36];

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
        Arrays.fill(main, ItemStack.field_190927_a);
    }

    public boolean func_70441_a(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < main.length && !stack.func_190926_b(); i++) {
                // This merges on the item alone, while the game also requires equal tags before
                // stacking.
                if (pass == 0 && !main[i].func_190926_b() && main[i].func_77973_b() == stack.func_77973_b()) {
                    int moved = Math.min(stack.func_190916_E(), stack.func_77976_d() - main[i].func_190916_E());
                    main[i].func_190917_f(moved);
                    stack.func_190918_g(moved);
                } else if (pass == 1 && main[i].func_190926_b()) {
                    main[i] = stack.func_77979_a(stack.func_77976_d());
                }
            }
        }
        // An empty stack gives true here, while the game returns false for it.
        return stack.func_190926_b();
    }

    @Override
    public int func_70302_i_() {
        return main.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return main[index];
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        main[index] = stack;
    }

    @Override
    public void func_70296_d() {
    }
}
