package com.selsafen.tfmgfixfuel.fixes.fuel;

/**
 * Calcula o consumo de combustivel escalando linearmente com
 * {@code normalizedSignal}, limitado ao intervalo 0..1.
 */
public final class LinearFuelScaling {

    private LinearFuelScaling() {
    }

    /**
     * @param fuelEfficiencyModifier divisor sobre {@code 1}
     * @param fuelSpeedEfficiency fator aplicado sobre a eficiencia por RPM
     * @param normalizedSignal sinal normalizado, limitado a 0..1 antes do calculo
     * @param oilQualityModifier fator de qualidade do oleo durante a queima
     * @param coolingEfficiency fator de resfriamento durante a queima
     * @param engineLength numero de sub-motores adicionais do multiblock
     * @return consumo de um motor multiplicado por {@code engineLength + 1}
     */
    public static int compute(
            final float fuelEfficiencyModifier,
            final float fuelSpeedEfficiency,
            final float normalizedSignal,
            final float oilQualityModifier,
            final float coolingEfficiency,
            final int engineLength
    ) {
        final float clampedSignal = Math.max(0f, Math.min(1f, normalizedSignal));
        // The cast truncates toward zero, so 12.5 * 1 * 1 * 0.5 * 1 * 1 = 6.25 gives 6, and any
        // result below 1 gives 0.
        int single = (int) (12.5f
                * (1f / fuelEfficiencyModifier)
                * fuelSpeedEfficiency
                * clampedSignal
                * oilQualityModifier
                * coolingEfficiency);
        // Truncation happens per engine before scaling: with engineLength 2, 6 becomes 18, not
        // 18.75.
        return single * (engineLength + 1);
    }
}
