package com.galvalio.o2o.business.member.model;

import java.io.Serializable;

/**
 * 会员卡跳转信息, 以json文本下发: {"type":..,"android":..,"url":..}
 */
public class CardUrl implements Serializable {
    /**
     * 跳转类型
     */
    private String type;
    /**
     * 原生页面标识
     */
    private String android;
    /**
     * h5地址
     */
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
