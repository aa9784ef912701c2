package com.mirero.sdk.augmented_reality.common;

/**
 * Smooths sensor vectors. How much of a new reading is taken depends on how far it is from the
 * previous value: below low little (jitter), between low and high more, above high all of it (a
 * real movement).
 */
public class LowPassFilter {

    private static final float ALPHA_BELOW_LOW = 0.1f;
    private static final float ALPHA_BETWEEN = 0.4f;

    /** A new array with the smoothed values; previous is not changed. */
    public static float[] filter(float low, float high, float[] current, float[] previous) {
        if (current == null || previous == null) {
            throw new IllegalArgumentException("input and previous must not be null");
        }
        if (current.length != previous.length) {
            throw new IllegalArgumentException("input and previous must have the same length");
        }
        double sum = 0;
        for (int i = 0; i < current.length; i++) {
            float d = current[i] - previous[i];
            sum += d * d;
        }
        float distance = (float) Math.sqrt(sum);
        float alpha;
        if (distance < low) {
            alpha = ALPHA_BELOW_LOW;
        } else if (distance < high) {
            alpha = ALPHA_BETWEEN;
        } else {
            alpha = 1f;
        }
        float[] result = new float[current.length];
        for (int i = 0; i < current.length; i++) {
            result[i] = previous[i] + alpha * (current[i] - previous[i]);
        }
        return result;
    }
}
