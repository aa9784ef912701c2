package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

/**
 * Handle of an image captured by the native session.
 */
public class CapturedFrame {
    public long swigCPtr;

    public CapturedFrame(long cPtr) {
        this.swigCPtr = cPtr;
    }
}
