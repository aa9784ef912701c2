package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * The video of a note being written: the video file and the cover picture chosen for it.
 */
public class VideoNoteModel implements BaseModel, Serializable {

    private String videoPath;
    private String videoCoverPath;

    public VideoNoteModel(String videoPath, String videoCoverPath) {
        this.videoPath = videoPath;
        this.videoCoverPath = videoCoverPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }
}
