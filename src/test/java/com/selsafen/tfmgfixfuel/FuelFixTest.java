package com.selsafen.tfmgfixfuel;

import static net.neoforged.fml.loading.Start.layOut;
import static org.junit.jupiter.api.Assertions.*;

import com.drmangotea.tfmg.content.engines.types.regular_engine.RegularEngineBlockEntity;
import com.selsafen.tfmgfixfuel.fixes.fuel.LinearFuelScaling;
import com.selsafen.tfmgfixfuel.fixes.fuel.MinimumFuelMb;
import com.selsafen.tfmgfixfuel.mixin.RegularEngineBlockEntityAccessor;

import java.util.List;

import net.neoforged.bus.api.BusBuilder;

import org.junit.jupiter.api.Test;

class FuelFixTest {

    @Test
    void modStartsWithTheMixinConfigOfItsModsToml() {
        new tfmgfixfuel(BusBuilder.builder().build());
        // The stub class declares no such interface, so this holds only if the Mixin config was
        // applied when the class was loaded.
        assertTrue(RegularEngineBlockEntityAccessor.class.isAssignableFrom(RegularEngineBlockEntity.class));
    }

    @Test
    void turningEngineWithoutConsumptionStalls() {
        // One engine block at rpm 64 with zero signal, oil and coolant; since the stub alone would
        // answer true, false here must come from the mod.
        assertFalse(layOut("SIMPLE", "64", "0", "0", "0", "1", "0", "0").canWork());
    }

    @Test
    void controllerTickDropsUnloadedAndNonEnginePositions() {
        // Positions 0, 1 and 2 become an engine block, a plain loaded block and an unloaded
        // position; the tick is expected to keep only 0.
        RegularEngineBlockEntity controller = layOut("SIMPLE", "64", "0", "0", "0", "1", "1", "1");
        controller.tick();
        assertEquals(List.of(0L), controller.engines);
    }

    @Test
    void turningRadialRowBurnsPerCylinderTimesLength() {
        // Three engine blocks give three entries and a length of 2, so the expected 75 is three
        // engines at 25 each.
        RegularEngineBlockEntity radial = layOut("RADIAL", "64", "7", "1", "0", "3", "0", "0");
        // (int) (12.5 / 0.16 * 7 / 15 * 0.7) = 25 per engine.
        assertEquals(75, radial.getFuelConsumption());
        assertTrue(radial.canWork());
    }

    @Test
    void accessorReadsThePistonInventory() {
        RegularEngineBlockEntity engine = new RegularEngineBlockEntity();
        assertSame(engine.pistonInventory, ((RegularEngineBlockEntityAccessor) engine).tfmgfixfuel$getPistonInventory());
    }

    @Test
    void otherEnginesAreLeftAloneAndFollowersReadTheirControllersSignal() {
        RegularEngineBlockEntity stopped = layOut("RADIAL", "0", "15", "0", "0", "1", "0", "0");
        assertTrue(stopped.canWork());
        assertEquals(0, stopped.getFuelConsumption());
        assertEquals(0, layOut("SIMPLE", "64", "15", "0", "0", "1", "0", "0").getFuelConsumption());
        RegularEngineBlockEntity controller = layOut("RADIAL", "64", "15", "0", "0", "1", "0", "0");
        controller.fuelConsumption = 100;
        assertEquals(100, controller.getFuelConsumption());
        RegularEngineBlockEntity follower = layOut("RADIAL", "64", "0", "0", "0", "1", "1", "1");
        follower.controllerBE = controller;
        // The follower's own signal is 0, so a nonzero 78 can only come from its controller's
        // signal of 15.
        assertEquals(78, follower.getFuelConsumption());
        // Because this entity is not a controller, its tick is expected to keep all three
        // positions, including the plain and unloaded ones.
        follower.tick();
        assertEquals(List.of(0L, 1L, 2L), follower.engines);
    }

    @Test
    void computeClampsSignalAndTruncatesPerEngineBeforeScaling() {
        assertEquals(18, LinearFuelScaling.compute(1f, 1f, 0.5f, 1f, 1f, 2));
        assertEquals(12, LinearFuelScaling.compute(1f, 1f, 15f, 1f, 1f, 0));
        assertEquals(0, LinearFuelScaling.compute(1f, 1f, -1f, 1f, 1f, 0));
    }

    @Test
    void clampIfRunningRaisesOnlyTurningEnginesBelowOne() {
        assertEquals(-3, MinimumFuelMb.clampIfRunning(0f, -3));
        assertEquals(5, MinimumFuelMb.clampIfRunning(64f, 5));
        assertEquals(MinimumFuelMb.PER_TICK, MinimumFuelMb.clampIfRunning(64f, 0));
    }
}
