package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

/**
 * Frame and face settings of a native session. The values are kept here; the native handle stays
 * 0 without the native library.
 */
public class NativeSessionConfig {
    public long nativePtr;
    public long swigCPtr;

    public int imgWidth;
    public int imgHeight;
    public int orientation;
    public int format;
    public int minFaceSize;
    public int maxFaceSize;
    public float faceMargin;
    public int faceDetectMode;
    public float qualityThreshold;

    public NativeSessionConfig(int imgWidth, int imgHeight, int orientation, int format, int minFaceSize,
                               int maxFaceSize, float faceMargin, int faceDetectMode, float qualityThreshold) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.orientation = orientation;
        this.format = format;
        this.minFaceSize = minFaceSize;
        this.maxFaceSize = maxFaceSize;
        this.faceMargin = faceMargin;
        this.faceDetectMode = faceDetectMode;
        this.qualityThreshold = qualityThreshold;
    }

    public static long getCPtr(NativeSessionConfig config) {
        return config == null ? 0L : config.swigCPtr;
    }
}
