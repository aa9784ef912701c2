/*
 * Pairs a type string with a video model and an uploaded-image model. Nothing here ties the type
 * value to which media field is set, so the caller decides which one to read.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PublishMediaItem implements BaseModel, Serializable {

    private String type;
    private UploadVideoModel video;
    private UploadImageModel uploadImage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UploadVideoModel getVideo() {
        return video;
    }

    public void setVideo(UploadVideoModel video) {
        this.video = video;
    }

    public UploadImageModel getUploadImage() {
        return uploadImage;
    }

    public void setUploadImage(UploadImageModel uploadImage) {
        this.uploadImage = uploadImage;
    }
}
