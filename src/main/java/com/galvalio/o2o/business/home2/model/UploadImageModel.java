/*
 * Pairs an Img with a string data field and a list of ImageTagModel pins, each with a getter and
 * setter. Serializing this object with Java serialization needs Img and the pin objects to be
 * serializable too.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class UploadImageModel implements BaseModel,Serializable{

    private Img img;
    private String data;
    private List<ImageTagModel> pins;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<ImageTagModel> getPins() {
        return pins;
    }

    public void setPins(List<ImageTagModel> pins) {
        this.pins = pins;
    }

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }

}
