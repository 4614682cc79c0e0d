package com.selsafen.tfmgfixfuel.fixes.fuel;

/**
 * Se o motor esta girando, o consumo nao deve colapsar para 0 mB ou menos.
 * Quando o calculo devolve algo positivo, mantemos o valor original.
 */
public final class MinimumFuelMb {

    public static final int PER_TICK = 1;

    private MinimumFuelMb() {
    }

    /**
     * @param rpm rotacao atual do motor
     * @param consumptionMb consumo calculado por tick
     * @return consumptionMb quando o motor esta parado ou o valor e maior que zero,
     *         ou {@link #PER_TICK} quando o motor esta girando mas o calculo
     *         resultou em zero ou menos
     */
    public static int clampIfRunning(final float rpm, final int consumptionMb) {
        // A stopped engine passes its value through unchanged, even zero or negative.
        if (rpm <= 0f) {
            return consumptionMb;
        }
        if (consumptionMb > 0) {
            return consumptionMb;
        }
        // A running engine whose consumption truncated to 0 still burns 1 mB per tick.
        return PER_TICK;
    }
}
