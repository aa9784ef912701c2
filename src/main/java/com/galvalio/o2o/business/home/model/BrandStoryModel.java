package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One brand story: its picture, title and read count text, and the detail page. position is the
 * list row, set by the list for tracking.
 */
public class BrandStoryModel implements BaseModel, Serializable {

    private String id;
    private String title;
    private String picName;
    private String pvName;
    private String detailUrl;
    private int position;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicName() {
        return picName;
    }

    public String getPvName() {
        return pvName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
