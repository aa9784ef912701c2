package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 轮播图 item of the plaza detail: a wide and a thin picture, a title and description, and the
 * type that picks its color and the page a tap opens.
 */
public class PlazaDetailBannersModel implements BaseModel, Serializable {

    private int type;
    private String title;
    private String desc;
    private String widePicture;
    private String thinPicture;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getWidePicture() {
        return widePicture;
    }

    public String getThinPicture() {
        return thinPicture;
    }
}
