package com.cytalin.face.livenessdetectorsdk.detector.model;

/**
 * Face limits of a detection. A face size of 0 and a margin of 0 leave the detector's own limits.
 */
public class DetectionParams {
    public int minFaceSize;
    public int maxFaceSize;
    public float faceMargin;
    public float qualityThreshold;

    public DetectionParams(float qualityThreshold) {
        this.qualityThreshold = qualityThreshold;
    }

    public DetectionParams(int minFaceSize, int maxFaceSize, float faceMargin, float qualityThreshold) {
        this.minFaceSize = minFaceSize;
        this.maxFaceSize = maxFaceSize;
        this.faceMargin = faceMargin;
        this.qualityThreshold = qualityThreshold;
    }
}
