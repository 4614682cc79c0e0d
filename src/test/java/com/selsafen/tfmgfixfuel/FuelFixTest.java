package com.selsafen.tfmgfixfuel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selsafen.tfmgfixfuel.fixes.fuel.LinearFuelScaling;
import com.selsafen.tfmgfixfuel.fixes.fuel.MinimumFuelMb;

import org.junit.jupiter.api.Test;

class FuelFixTest {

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
