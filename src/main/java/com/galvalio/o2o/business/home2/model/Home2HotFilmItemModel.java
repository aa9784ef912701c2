/*
 * Home page hot film entry with id, title, discount flag, sale state, corner label, score,
 * premiere date and image, all read through getters only.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * desc  : 首页热门电影数据
 */

public class Home2HotFilmItemModel implements BaseModel, Serializable {
    private String id;
    private String title;
    private boolean isDiscounting;
    /**
     * An int rather than a boolean; this class does not define its values.
     */
    private int isSold;
    private String corner;
    /**
     * Score and premiere date are Strings and are not parsed here.
     */
    private String score;
    private String premiereDate;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDiscounting() {
        return isDiscounting;
    }

    public int getIsSold() {
        return isSold;
    }

    public String getCorner() {
        return corner;
    }

    public String getPremiereDate() {
        return premiereDate;
    }

    public String getScore() {
        return score;
    }

    public String getImg() {
        return img;
    }
}
