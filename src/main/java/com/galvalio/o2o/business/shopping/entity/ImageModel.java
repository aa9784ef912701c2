package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One picture of the gallery; data is the picture's url or image-server md5.
 */
public class ImageModel implements BaseModel, Serializable {

    private String data;

    public ImageModel() {
    }

    public ImageModel(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
