// Stand-in for the JNI bindings of the native liveness session library (libfacial_action, not
// part of this build): there is no native session, so Init answers -1 (not available), no frame
// gets a result (null), no image is captured (count 0) and setters and frame saving do nothing.
package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

public class liveness_session_manager_android_wrapperJNI {
    public static final int RESULT_NOT_AVAILABLE = -1;

    public static int LivenessSessionManagerAndroidWrapper_Init(long ptr, NativeSession session, String config) {
        return RESULT_NOT_AVAILABLE;
    }

    public static String LivenessSessionManagerAndroidWrapper_AppendFrame(long ptr, NativeSession session,
            byte[] data, long configPtr, NativeSessionConfig config, int frameId, long timestamp, int quality,
            int flag) {
        return null;
    }

    public static void LivenessSessionManagerAndroidWrapper_SaveFrame(long ptr, NativeSession session,
            byte[] data, long configPtr, NativeSessionConfig config, int frameId, long timestamp, String path) {
    }

    public static int LivenessSessionManagerAndroidWrapper_GetImageCount(long ptr, NativeSession session) {
        return 0;
    }

    public static long LivenessSessionManagerAndroidWrapper_GetImage(long ptr, NativeSession session, int index) {
        return 0L;
    }

    public static String LivenessSessionManagerAndroidWrapper_PackData(long ptr, NativeSession session,
            String extra, String data) {
        return null;
    }

    public static void delete_LivenessSessionManagerAndroidWrapper(long ptr) {
    }

    public static int FacialActionCapturedFrame_width_get(long ptr, CapturedFrame frame) {
        return 0;
    }

    public static int FacialActionCapturedFrame_height_get(long ptr, CapturedFrame frame) {
        return 0;
    }

    public static int[] FacialActionCapturedFrame_getImage(long ptr, CapturedFrame frame) {
        return null;
    }

    public static void FacialActionCapturedFrame_freePixels(long ptr, CapturedFrame frame) {
    }

    public static void ImageForVerifyConf_imgWidth_set(long ptr, NativeSessionConfig config, int value) {
    }

    public static void ImageForVerifyConf_imgHeight_set(long ptr, NativeSessionConfig config, int value) {
    }

    public static void ImageForVerifyConf_preRotationDegree_set(long ptr, NativeSessionConfig config, int value) {
    }
}
