// Stand-in for the engine mod's AbstractEngineBlockEntity.
package com.drmangotea.tfmg.content.engines.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractEngineBlockEntity extends BlockEntity {

    public float rpm;

    /**
     * The type, position and state are dropped in this stub, while Minecraft's BlockEntity keeps
     * them.
     */
    public AbstractEngineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    }

    public abstract int getFuelConsumption();

    public float getSpeedEfficiency() { return 1; }
}
