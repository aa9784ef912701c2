package com.jalbemex.frm.data;

/**
 * Progress report of a map file download: progress (0-100, or a 9xx status code), the building
 * and the floor (or file version) the download is for.
 */
public class DownloadMessage {

    private int mProgress;
    private String mBuildId;
    private int mFloorId;

    public DownloadMessage(int progress, String buildId, int floorId) {
        mProgress = progress;
        mBuildId = buildId;
        mFloorId = floorId;
    }

    public int getProgress() {
        return mProgress;
    }

    public String getBuildId() {
        return mBuildId;
    }

    public int getFloorId() {
        return mFloorId;
    }
}
