// Stand-in for the engine mod's AbstractSmallEngineBlockEntity.
package com.drmangotea.tfmg.content.engines.types;

import com.drmangotea.tfmg.content.engines.base.AbstractEngineBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public abstract class AbstractSmallEngineBlockEntity extends AbstractEngineBlockEntity {

    public List<Long> engines = new ArrayList<>();
    public BlockPos controller;
    public AbstractSmallEngineBlockEntity controllerBE = this;
    public int oil, coolingFluid, highestSignal, length, fuelConsumption;

    public AbstractSmallEngineBlockEntity() {
        super(null, null, null);
    }

    public boolean isController() { return controllerBE == this; }
    public AbstractSmallEngineBlockEntity getControllerBE() { return controllerBE; }
    public float efficiencyModifier() { return 1; }
    public int engineLength() { return length; }
    public boolean canWork() { return true; }
    /**
     * The tick body is empty in this stub and runs none of the engine mod's per-tick logic.
     */
    public void tick() { }
    public int getFuelConsumption() { return fuelConsumption; }
}
