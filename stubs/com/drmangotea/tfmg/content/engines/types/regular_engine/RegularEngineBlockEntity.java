// Stand-in for the engine mod's RegularEngineBlockEntity.
package com.drmangotea.tfmg.content.engines.types.regular_engine;

import com.drmangotea.tfmg.content.engines.types.AbstractSmallEngineBlockEntity;
import com.simibubi.create.foundation.item.SmartInventory;

/**
 * This stub is built with no arguments, while the engine mod's block entity takes a type, position
 * and state.
 */
public class RegularEngineBlockEntity extends AbstractSmallEngineBlockEntity {

    public enum EngineType { RADIAL, SIMPLE }

    public EngineType type = EngineType.SIMPLE;
    public SmartInventory pistonInventory = new SmartInventory();
}
