/*
 * Holds one content list entry in read-only fields. articleId is an int, while the counters loves
 * and views stay strings, so callers must parse them before doing arithmetic.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 智慧生活二级页-内容列表元素对象Model
 */
public class ArticleItemModel implements BaseModel, Serializable{
    /**
     * Reads as 0 when never assigned, while the String fields read as null.
     */
    private int articleId;
    private String targetId;
    private String title;
    private String subTitle;
    private String cover;
    private String cateId;
    private String showType;
    private String loves;
    private String views;

    public int getArticleId() {
        return articleId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCover() {
        return cover;
    }

    public String getCateId() {
        return cateId;
    }

    public String getShowType() {
        return showType;
    }

    public String getLoves() {
        return loves;
    }

    public String getViews() {
        return views;
    }
}
