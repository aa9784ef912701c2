/*
 * Holds the server-provided on switch, sample radius and sample interval as raw strings and
 * converts them only when read. It converts to and from JSON through one shared Gson instance, by
 * way of the NBS instrumentation wrapper. OnlineConfigManager uses equals to decide whether a
 * received model needs saving.
 */
package com.galvalio.indoorlocation.datamining.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

@NBSInstrumented
public class OnlineConfigModel implements Serializable {
    private final String isOn;
    private final String sampleRadius;
    private final String sampleInterval;

    /**
     * Gson skips static fields by default, so this instance never appears in the JSON.
     */
    private static final Gson sGson = new Gson();

    public OnlineConfigModel(String on, String radius, String interval) {
        isOn = on;
        sampleRadius = radius;
        sampleInterval = interval;
    }

    public static OnlineConfigModel fromJson(String json) {
        return NBSGsonInstrumentation.fromJson(sGson, json, OnlineConfigModel.class);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof OnlineConfigModel)) {
            return false;
        }

        OnlineConfigModel model = (OnlineConfigModel)other;

        // Compares the raw strings null-safely, so "1.0" and "1" for the same setting count as
        // different.
        return TextUtils.equals(model.isOn, isOn)
                && TextUtils.equals(model.sampleRadius, sampleRadius)
                && TextUtils.equals(model.sampleInterval, sampleInterval);
    }

    public long getSampleInterval() {
        // Throws NumberFormatException when the string is null or not an integer, such as "5.0".
        return Long.parseLong(sampleInterval);
    }

    public double getSampleRadius() {
        // Throws NullPointerException on null and NumberFormatException on text that is not a
        // number.
        return Double.parseDouble(sampleRadius);
    }

    public boolean isOn() {
        // Only the exact string "1" means on; "true", "01" and null all mean off.
        return TextUtils.equals("1", isOn);
    }

    public String toJson() {
        return NBSGsonInstrumentation.toJson(sGson, this);
    }
}
