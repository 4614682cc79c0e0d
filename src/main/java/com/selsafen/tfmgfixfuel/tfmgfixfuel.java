package com.selsafen.tfmgfixfuel;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(tfmgfixfuel.MODID)
public class tfmgfixfuel {

    // Define mod id in a common place for everything to reference
    public static final String MODID = "tfmgfixfuel";
    /**
     * Takes the mod event bus but registers nothing on it.
     */
    public tfmgfixfuel(IEventBus modEventBus) {

    }
}
