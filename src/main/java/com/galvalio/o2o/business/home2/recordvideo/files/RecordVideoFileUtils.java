package com.galvalio.o2o.business.home2.recordvideo.files;

import com.galvalio.o2o.business.home2.util.CacheFileUtils;

import java.io.File;

/**
 * Files of the video recorder: the recorded clips and the folder that holds frames taken from them.
 */
public final class RecordVideoFileUtils {

    private static final String FRAME_DIR = "record_video_frames";

    private RecordVideoFileUtils() {
    }

    /**
     * The folder for video frames under the app's cache folder; created when missing.
     */
    public static String getFrameDirPath() {
        File dir = new File(CacheFileUtils.getCacheDirPath(), FRAME_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A new, not yet existing file path for one video frame (cover) picture.
     */
    public static String newFramePath() {
        return new File(getFrameDirPath(), "frame_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * A new, not yet existing file path for one recorded clip, in the app's cache folder.
     */
    public static String newVideoPath() {
        return new File(CacheFileUtils.getCacheDirPath(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
