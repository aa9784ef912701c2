package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 消息中心的一个分类; push messages carry the same fields to open the detail.
 */
public class MessageCenterCategoryModel implements BaseModel, Serializable {
    private String name;
    /**
     * 分类图标, drawable 资源id
     */
    private int resource;
    private int unreadNum;
    private String detailId;
    private String detail;
    private String content;
    private String detailH5Url;
    private String subId;
    /**
     * 分类的分组, rows of one type share a section header
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetailH5Url() {
        return detailH5Url;
    }

    public void setDetailH5Url(String detailH5Url) {
        this.detailH5Url = detailH5Url;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
