package com.galvalio.pay.sub.main.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A service entry of the pay main page's grid ("grid" in FfpayClassicModel).
 * Numbers (navId, cornerType, cornerClick) come as strings.
 */
public class FfpayServiceModel implements BaseModel, Serializable {

    private String navId; // 导航ID
    private String name; // 名称
    private String slogan; // 宣传语
    private String icon; // 图标
    private String url; // 跳转地址
    private String targetId; // 目标（跳转）业务ID
    private String cornerImage; // 角标图片url
    private String cornerType; // 角标类型: 0 always shown, 1 shown until clicked cornerClick times
    private String cornerClick; // 角标消失前的点击次数

    public String getNavId() {
        return navId;
    }

    public void setNavId(String navId) {
        this.navId = navId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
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

    public String getCornerImage() {
        return cornerImage;
    }

    public void setCornerImage(String cornerImage) {
        this.cornerImage = cornerImage;
    }

    public String getCornerType() {
        return cornerType;
    }

    public void setCornerType(String cornerType) {
        this.cornerType = cornerType;
    }

    public String getCornerClick() {
        return cornerClick;
    }

    public void setCornerClick(String cornerClick) {
        this.cornerClick = cornerClick;
    }
}
