/*
 * Bean for one CMS news entry: scalar fields plus arrays of picture strings and tags, each behind
 * a plain getter and setter.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 首页CMS资讯数据模型
 */
public class HomeCmsNewsModel implements BaseModel, Serializable {

    /**
     * Two fixed tag labels; nothing in this class compares them with the tag array.
     */
    public final static String TAG_LOHAS = "乐活";
    public final static String TAG_GOOD = "好物";

    private short cmsType;
    private String copyright;
    private String detailUrl;
    private String id;
    private String[] pic;
    /**
     * pv and startTime are strings here, so callers that need numbers must parse them.
     */
    private String pv;
    private String startTime;
    private String subtitle;
    private String[] tag;
    private String title;

    public short getCmsType() {
        return cmsType;
    }
    public String getCopyright() {
        return copyright;
    }
    public String getDetailUrl() {
        return detailUrl;
    }
    public String getId() {
        return id;
    }
    /**
     * Returns the stored array itself, so writing into the result changes this entry; getTag
     * behaves the same way.
     */
    public String[] getPic() {
        return pic;
    }
    public String getPv() {
        return pv;
    }
    public String getStartTime() {
        return startTime;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public String[] getTag() {
        return tag;
    }
    public String getTitle() {
        return title;
    }
    public void setCmsType(short cmsType) {
        this.cmsType = cmsType;
    }
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }
    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
    public void setId(String id) {
        this.id = id;
    }
    /**
     * Keeps the caller's array rather than a copy, so later changes to that array show through
     * getPic.
     */
    public void setPic(String[] pic) {
        this.pic = pic;
    }
    public void setPv(String pv) {
        this.pv = pv;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public void setTag(String[] tag) {
        this.tag = tag;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
