/*
 * Holds one home navigation entry, with a getter and a setter for each field. Besides the id,
 * name, icon, URL, target id and title, it carries corner badge settings: an image, a type, a
 * start and an end time kept as longs, and a click flag. isTop and cornerClick are plain ints and
 * selfNav is a string, so their meaning rests on the values callers agree on.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 智慧生活首页导航DataModel
 */
public class SmartLifeNavData implements BaseModel, Serializable {
	
	/**
	 * 导航id
	 */
    private int navId;
    /**
     * 导航名称
     */
    private String name;

    /**
     * 导航图片
     */
    private String icon;

    /**
     * 网页地址
     */
    private String url;
    
    private String targetId;
    
    /**
     * 标题名称
     */
    private String navTitle;
    
    /**
     * 是否自定义导航
     */
    private String selfNav;
    
    /**
     * 是否置顶导航
     */
    private int isTop;
    
    /**
     * 角标图片地址
     */
    private String cornerImage;
    
    /**
     * 角标类型
     */
    private int cornerType;
    
    /**
     * 角标展示开始时间
     */
    private long cornerStartTime;
    
    /**
     * 角标展示结束时间
     */
    private long cornerEndTime;
    
    /**
     * 角标点击后是否消失
     */
    private int cornerClick;
    
    /**
     * navId is an int, so an id that was never set reads as 0, not null as the string fields
     * would.
     */
    public void setNavId(int navId){
        this.navId = navId;
    }
    public int getNavId() {
        return navId;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getTargetId() {
        return targetId;
    }
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
    public String getNavTitle() {
        return navTitle;
    }
    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }
    /**
     * Returned as the stored string; nothing here turns it into a boolean.
     */
    public String getSelfNav() {
        return selfNav;
    }
    public void setSelfNav(String selfNav) {
        this.selfNav = selfNav;
    }
    
    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
    
    public void setCornerImage(String cornerImage) {
        this.cornerImage = cornerImage;
    }
    
    public void setCornerType(int cornerType) {
        this.cornerType = cornerType;
    }
    
    /**
     * Stored as given and not compared with cornerEndTime here; either time stays 0 until set.
     */
    public void setCornerStartTime(long cornerStartTime) {
        this.cornerStartTime = cornerStartTime;
    }
    
    public void setCornerEndTime(long cornerEndTime) {
        this.cornerEndTime = cornerEndTime;
    }
    
    public void setCornerClick(int cornerClick) {
        this.cornerClick = cornerClick;
    }
    
    /**
     * Returns 0 when setIsTop was never called, since int fields default to 0.
     */
    public int getIsTop() {
        return isTop;
    }
    
    public String getCornerImage() {
        return cornerImage;
    }
    
    public int getCornerType() {
        return cornerType;
    }
    
    public long getCornerStartTime() {
        return cornerStartTime;
    }
    
    public long getCornerEndTime() {
        return cornerEndTime;
    }
    
    public int getCornerClick() {
        return cornerClick;
    }
    
    
    
}
