/*
 * Eases out: with exponent 1 it returns 1-(1-t)^2, so t=0.5 gives 0.75, fast at first and slowing
 * near t=1.
 */
package com.mirero.galvalio.map.engine;

class QuadraticEaseOut implements Interpolator2 {

    /** Exponent for interpolate function */
    private float exponent = 1.0f;

    public QuadraticEaseOut() {

    }

    @Override
    public float interpolate(float number) {
        return exponent == 1 ? 1 - (1 - number) * (1 - number) : (float) (1 - Math.pow(1
                - number, 2 * exponent));
    }
}
