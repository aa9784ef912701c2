package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * The uploaded video of a note as it is published: its address and its cover picture.
 */
public class UploadVideoModel implements BaseModel, Serializable {

    private String url;
    private Cover cover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Cover getCover() {
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    /**
     * The uploaded cover picture: file name and pixel size.
     */
    public static class Cover implements BaseModel, Serializable {

        private String name;
        private int width;
        private int height;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
