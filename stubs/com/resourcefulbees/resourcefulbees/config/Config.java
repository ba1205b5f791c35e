// Stand-in for Resourceful Bees' Config: its centrifuge energy setting, left at its default here.
package com.resourcefulbees.resourcefulbees.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec.IntValue MAX_CENTRIFUGE_RF = new ForgeConfigSpec.Builder().defineInRange("maxCentrifugeRf", 10000, 1000, Integer.MAX_VALUE);
}
