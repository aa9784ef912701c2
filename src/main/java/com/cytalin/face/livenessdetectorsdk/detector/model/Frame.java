package com.cytalin.face.livenessdetectorsdk.detector.model;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;

/**
 * One camera frame (YUV bytes) with its number and capture time. The static configs describe the
 * frames for the native session.
 */
public class Frame {
    public static NativeSessionConfig sessionConfig;
    public static NativeSessionConfig imageConfig;
    public static NativeSessionConfig imageConfigForVerify;

    public byte[] data;
    public long timestamp;
    public int index;
    public int frameId;
}
