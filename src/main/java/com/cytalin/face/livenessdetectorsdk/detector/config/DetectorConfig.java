package com.cytalin.face.livenessdetectorsdk.detector.config;

import android.graphics.ImageFormat;
import android.os.Environment;

/**
 * Fixed settings of the liveness detector: camera frame format, model location on the sdcard and
 * frame saving.
 */
public class DetectorConfig {
    public static int imageOrientation = 0;
    public static int imageFormat = ImageFormat.NV21;
    public static int faceDetectMode = 0;
    public static int appendFrameFlag = 0;

    public static String modelDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String modelFolder = modelDirectory + "/cytalin_face_model";
    public static String modelArchivePath = modelDirectory + "/cytalin_face_model.zip";

    public static boolean saveFrames = false;
    public static int saveThreadCount = 1;
}
