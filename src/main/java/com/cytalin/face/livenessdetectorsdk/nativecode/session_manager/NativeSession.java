package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

/**
 * Handle of a native liveness session. Without the native library the handle stays 0.
 */
public class NativeSession {
    public long nativePtr;
    public long swigCPtr;

    public NativeSession() {
        this.nativePtr = 0L;
        this.swigCPtr = nativePtr;
    }

    /**
     * Packs the extra data and the result JSON of the session for upload; null when the session
     * gives nothing.
     */
    public String packData(String extra, String json) {
        return liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_PackData(
                swigCPtr, this, extra, json);
    }

    public synchronized void release() {
        if (swigCPtr != 0L) {
            liveness_session_manager_android_wrapperJNI.delete_LivenessSessionManagerAndroidWrapper(swigCPtr);
        }
        swigCPtr = 0L;
        nativePtr = 0L;
    }
}
