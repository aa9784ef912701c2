package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A picture of the device album (or of a blog item): file path, name, time taken and pixel
 * size. Two pictures are equal when their paths are, ignoring case.
 */
public class ImageInfoModel implements BaseModel, Serializable {
    public String path;
    public String name;
    public long time;
    public int width;
    public int height;

    public ImageInfoModel(String path, String name, long time, int width, int height) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageInfoModel)) {
            return false;
        }
        ImageInfoModel other = (ImageInfoModel) o;
        return path == null ? other.path == null : path.equalsIgnoreCase(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
