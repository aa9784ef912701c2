/*
 * Holds one brand story entry: id, owning brand id, title, image and start time, all text with
 * getters only. Because start_time is a raw string, ordering stories by date needs parsing first.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandStoryListDetailModel implements BaseModel, Serializable {

    private String id;
    private String brand_id;
    private String title;
    private String img;
    private String start_time;

    public String getId() {
        return id;
    }

    public String getBrandId() {
        return brand_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getStartTime() {
        return start_time;
    }
}
