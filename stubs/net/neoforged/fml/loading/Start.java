// Stand-in for the game's start: the mod and an engine row laid out from the arguments.
package net.neoforged.fml.loading;

import com.drmangotea.tfmg.content.engines.base.EngineBlock;
import com.drmangotea.tfmg.content.engines.types.regular_engine.RegularEngineBlockEntity;
import com.selsafen.tfmgfixfuel.mixin.RegularEngineBlockEntityAccessor;
import com.selsafen.tfmgfixfuel.tfmgfixfuel;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;

public class Start {

    public static void main(String[] args) {
        new tfmgfixfuel(BusBuilder.builder().build());
        RegularEngineBlockEntity engine = layOut(args);
        engine.tick();
        System.out.printf("engines kept: %s%nfuel consumption: %d%ncan work: %b%npiston inventory: %s%n", engine.engines,
                engine.getFuelConsumption(), engine.canWork(), ((RegularEngineBlockEntityAccessor) engine).tfmgfixfuel$getPistonInventory());
    }

    public static RegularEngineBlockEntity layOut(String... args) {
        Level level = new Level();
        RegularEngineBlockEntity engine = new RegularEngineBlockEntity();
        engine.setLevel(level);
        engine.type = RegularEngineBlockEntity.EngineType.valueOf(args[0]);
        int[] n = Arrays.stream(args, 1, 8).mapToInt(Integer::parseInt).toArray();
        engine.rpm = n[0];
        engine.highestSignal = n[1];
        engine.oil = n[2];
        engine.coolingFluid = n[3];
        engine.length = n[4] - 1;
        for (long i = 0; i < n[4] + n[5] + n[6]; i++) {
            engine.engines.add(i);
            if (i < n[4] + n[5]) {
                level.loaded.put(BlockPos.of(i), new BlockState(i < n[4] ? new EngineBlock() : new Block()));
            }
        }
        return engine;
    }
}
