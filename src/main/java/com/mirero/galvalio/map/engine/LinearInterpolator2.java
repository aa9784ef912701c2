package com.mirero.galvalio.map.engine;

/**
 * The default interpolation: progress maps to itself.
 */
class LinearInterpolator2 implements Interpolator2 {

    @Override
    public float interpolate(float x) {
        return x;
    }
}
