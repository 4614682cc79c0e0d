/*
 * Exposes the regular engine block entity's private piston inventory through a generated Mixin
 * accessor, so other code can read it.
 */
package com.selsafen.tfmgfixfuel.mixin;

import com.drmangotea.tfmg.content.engines.types.regular_engine.RegularEngineBlockEntity;
import com.simibubi.create.foundation.item.SmartInventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RegularEngineBlockEntity.class)
public interface RegularEngineBlockEntityAccessor {

    /**
     * The prefixed method name keeps this accessor from clashing with the target's own members.
     */
    @Accessor("pistonInventory")
    SmartInventory tfmgfixfuel$getPistonInventory();
}
