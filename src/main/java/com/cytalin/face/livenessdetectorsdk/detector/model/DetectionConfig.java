package com.cytalin.face.livenessdetectorsdk.detector.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detection settings handed to the session as a JSON string (toString).
 */
public class DetectionConfig {
    private int detectionType;
    public int limit;

    public int getDetectionType() {
        return detectionType;
    }

    public void setDetectionType(int detectionType) {
        this.detectionType = detectionType;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("detectionType", detectionType);
            obj.put("limit", limit);
        } catch (JSONException e) {
            // keys and int values never fail
        }
        return obj.toString();
    }
}
