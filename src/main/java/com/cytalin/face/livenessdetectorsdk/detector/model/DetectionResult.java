package com.cytalin.face.livenessdetectorsdk.detector.model;

import java.io.Serializable;

/**
 * Result of a passed detection: the packed best image and the packed metadata with all images.
 */
public class DetectionResult implements Serializable {
    private final String imageData;
    private final String metaData;

    public DetectionResult(String imageData, String metaData) {
        this.imageData = imageData;
        this.metaData = metaData;
    }

    public String getImageData() {
        return imageData;
    }

    public String getMetaData() {
        return metaData;
    }
}
