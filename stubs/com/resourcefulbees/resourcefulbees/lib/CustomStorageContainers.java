// Stand-in for Resourceful Bees' CustomStorageContainers: its energy storage that can be spent and saved.
package com.resourcefulbees.resourcefulbees.lib;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.energy.EnergyStorage;

public class CustomStorageContainers {
    public static class CustomEnergyStorage extends EnergyStorage {
        public CustomEnergyStorage(int capacity, int maxReceive, int maxExtract) {
            super(capacity, maxReceive, maxExtract);
        }

        protected void onEnergyChanged() {
        }

        public void consumeEnergy(int amount) {
            energy = Math.max(0, energy - amount);
            onEnergyChanged();
        }

        public CompoundNBT serializeNBT() {
            CompoundNBT tag = new CompoundNBT();
            tag.func_74768_a("energy", energy);
            return tag;
        }

        public void deserializeNBT(CompoundNBT nbt) {
            energy = nbt.func_74762_e("energy");
        }
    }
}
