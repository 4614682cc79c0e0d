/*
 * Changes how small engines use fuel by injecting into three methods of the small-engine block
 * entity. At the start of each tick, a controller prunes its list of engine positions. It drops
 * positions that are not loaded or no longer hold an engine block. At the end of canWork, a
 * running engine reports that it cannot work when getFuelConsumption is zero or less. For radial
 * regular engines, getFuelConsumption is raised to a value that grows with engine length. The
 * canWork check therefore sees the raised consumption.
 */
package com.selsafen.tfmgfixfuel.mixin.fuel;

import com.drmangotea.tfmg.content.engines.base.AbstractEngineBlockEntity;
import com.drmangotea.tfmg.content.engines.base.EngineBlock;
import com.drmangotea.tfmg.content.engines.types.AbstractSmallEngineBlockEntity;
import com.drmangotea.tfmg.content.engines.types.regular_engine.RegularEngineBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractSmallEngineBlockEntity.class)
public abstract class SmallEngineLinearFuelMixin extends AbstractEngineBlockEntity {

    protected SmallEngineLinearFuelMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Engine positions are packed as longs, decoded with BlockPos.of, and pruned in place each
     * tick.
     */
    @Shadow
    public List<Long> engines;

    @Shadow
    public BlockPos controller;

    @Inject(method = "canWork", at = @At("RETURN"), cancellable = true)
    private void tfmgfixfuel$stallIfNoFuelConsumption(CallbackInfoReturnable<Boolean> cir) {
        // A stopped engine keeps its original result, so this check cannot block an engine from
        // starting at zero rpm.
        if (this.rpm <= 0) {
            return;
        }

        // A result that is already false is left alone; this only ever turns true into false.
        if (!cir.getReturnValue()) {
            return;
        }

        int consumption = this.getFuelConsumption();

        if (consumption <= 0) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void tfmgfixfuel$cleanupStaleEnginePositions(CallbackInfo ci) {
        if (this.level == null) {
            return;
        }

        AbstractSmallEngineBlockEntity self = (AbstractSmallEngineBlockEntity)(Object)this;
        if (!self.isController()) {
            return;
        }

        if (this.engines == null || this.engines.isEmpty()) {
            return;
        }

        // Dropping unloaded positions instead of reading them avoids asking the level for block
        // states in chunks that are not loaded.
        this.engines.removeIf(posLong -> {
            var pos = BlockPos.of(posLong);
            if (!this.level.isLoaded(pos)) {
                return true;
            }

            var state = this.level.getBlockState(pos);
            return !(state.getBlock() instanceof EngineBlock);
        });
    }

    @Inject(method = "getFuelConsumption", at = @At("RETURN"), cancellable = true)
    private void tfmgfixfuel$boostRadialConsumption(CallbackInfoReturnable<Integer> cir) {
        if (this.rpm <= 0) {
            return;
        }

        // Every other engine type, and every other block entity, keeps its original consumption.
        if (!((Object)this instanceof RegularEngineBlockEntity regularEngineBlockEntity) ||
                regularEngineBlockEntity.type != RegularEngineBlockEntity.EngineType.RADIAL) {
            return;
        }

        AbstractSmallEngineBlockEntity self = (AbstractSmallEngineBlockEntity)(Object)this;

        // The signal always comes from the controller, whether this block is the controller or a
        // segment.
        AbstractSmallEngineBlockEntity controller = self.isController() ? self : self.getControllerBE();

        // Oil and coolant each cut consumption by 30%; with both present the factor is 0.7 × 0.7 =
        // 0.49.
        float oilMultiplier = (self.oil > 0 ? 0.7f : 1);
        float coolingMultiplier = (self.coolingFluid > 0 ? 0.7f : 1);

        // Clamping to 0..15 makes signal/15 a factor from 0 to 1, so a signal of 0 gives zero base
        // consumption.
        float signalIntensity = Math.max(0f, Math.min(15f, controller.highestSignal));
        float fuelEfficiencyModifier = self.efficiencyModifier() * 0.16f;

        // Per-cylinder consumption, then scaled by the number of engine segments; never lowers the original value
        int baseConsumption = (int)(12.5F * (1 / fuelEfficiencyModifier) * this.getSpeedEfficiency() * signalIntensity / 15 * oilMultiplier * coolingMultiplier);

        // A length of 2 multiplies by 3, so a base of 10 becomes 30.
        int boostedConsumption = (baseConsumption * (self.engineLength() + 1));

        // The larger value wins: an original of 12 against a boosted 30 returns 30, while an
        // original of 40 is kept.
        cir.setReturnValue(Math.max(cir.getReturnValue(), boostedConsumption));
    }
}
