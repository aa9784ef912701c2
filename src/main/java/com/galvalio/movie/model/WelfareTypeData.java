package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 影迷福利分类条目. Type 1 is a channel with a viewer count and a "more" link, type 2 a recommended
 * resource numbered by resCount in list order.
 */
public class WelfareTypeData implements BaseModel, Serializable {

    private int type;
    private String channelTitle;
    private String title;
    private String img;
    private String link;
    private String count;
    private transient int resCount;

    public int getType() {
        return type;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getCount() {
        return count;
    }

    public int getResCount() {
        return resCount;
    }

    public void setResCount(int resCount) {
        this.resCount = resCount;
    }
}
