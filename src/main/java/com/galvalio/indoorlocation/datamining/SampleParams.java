/*
 * Provides one eagerly created holder for a sample radius, a sample interval and a default value
 * string, all set to fixed starting values in the private constructor.
 */
package com.galvalio.indoorlocation.datamining;

class SampleParams {
    private double sampleRadius;
    private double sampleInterval;
    private String defaultValue;

    private SampleParams() {
        sampleRadius = 1E9;
        sampleInterval = 1E9;
        defaultValue = "-100000";
    }

    private static final SampleParams instance = new SampleParams();

    public static SampleParams getInstance() {
        return instance;
    }
}
