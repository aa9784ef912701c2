package com.galvalio.o2o.business.home2.model;

/**
 * A video note draft: the recorded video file and its cover picture.
 */
public class VideoDraftModel extends BaseDraftModel {

    private String videoPath;
    private String coverPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
