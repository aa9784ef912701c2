/*
 * Serializable bean for one home service navigation entry: id, name, icon, link, target and title
 * fields plus a set of corner badge settings, each behind a plain getter and setter, and a public
 * isAdd flag. Nothing is derived; each getter returns exactly what was last set or parsed, so
 * missing numbers read as 0 and missing strings as null.
 */
package com.galvalio.o2o.business.home.model;

import java.io.Serializable;

public class HomeServiceResponseItemModel implements Serializable {
    private int navId;
    private String name;
    private String icon;
    private String url;
    private String targetId;
    private String navTitle;
    private String selfNav;
    /**
     * isTop and cornerType are ints rather than booleans or enums; this class attaches no meaning
     * to particular values.
     */
    private int    isTop;
    private String cornerImage;
    private int    cornerType;
    /**
     * Start and end times are longs with no unit or range check here; an end before the start is
     * stored as given.
     */
    private long   cornerStartTime;
    private long   cornerEndTime;
    private int    cornerClick;

    /**
     * Public, mutable and starts false; no method of this class reads or writes it, and as a
     * non-transient field it is included in Java serialization.
     */
    public boolean isAdd = false;

    public void setNavId(int in) {
    		navId = in;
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

    public void setCornerStartTime(long cornerStartTime) {
        this.cornerStartTime = cornerStartTime;
    }

    public void setCornerEndTime(long cornerEndTime) {
        this.cornerEndTime = cornerEndTime;
    }

    public void setCornerClick(int cornerClick) {
        this.cornerClick = cornerClick;
    }

    public int getIsTop() {
        return this.isTop;
    }

    public String getCornerImage() {
        return this.cornerImage;
    }

    public int getCornerType() {
        return this.cornerType;
    }

    public long getCornerStartTime() {
        return this.cornerStartTime;
    }

    public long getCornerEndTime() {
        return this.cornerEndTime;
    }

    public int getCornerClick() {
        return this.cornerClick;
    }

}
