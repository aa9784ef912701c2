/*
 * Serializable overlay settings for a landing page: a show flag, an update timestamp, image URLs
 * for the full and pull-down layers and their close buttons, a daily display count and an H5 URL.
 * It is a plain bean with a getter and setter for each field and no logic.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 落地页背景配置实体对象
 */
public class ClssicCommonTransparentModel extends BaseErrorModel implements Serializable {

    private int flag;
    private long timestamp;
    /**
     * The snake_case field names differ from the camelCase accessors, so renaming a field changes
     * the key that a field-based mapper such as Gson looks for.
     */
    private String layer_img;
    private String down_layer_img;
    private String down_close_img;
    private String close_img;
    /**
     * The value is stored as given, and no code here applies the rule that zero or less means not
     * shown.
     */
    private int day_times;
    private String url;

    /** 是否显示蒙层 0是不显示 1是显示
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** 蒙层内容更新时间戳
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** 整个蒙版图片
     */
    public String getLayerImg() {
        return layer_img;
    }

    public void setLayerImg(String layer_img) {
        this.layer_img = layer_img;
    }

    /** 整个页面向下拉的背景图片
     */
    public String getDownLayerImg() {
        return down_layer_img;
    }

    public void setDownLayerImg(String down_layer_img) {
        this.down_layer_img = down_layer_img;
    }

    /** 下拉时，关闭按钮图片
     */
    public String getDownCloseImg() {
        return down_close_img;
    }

    public void setDownCloseImg(String down_close_img) {
        this.down_close_img = down_close_img;
    }

    /** 关闭按钮图片
     */
    public String getCloseImg() {
        return close_img;
    }

    public void setCloseImg(String close_img) {
        this.close_img = close_img;
    }

    /** 每天显示次数 <=0代表不显示
     */
    public int getDayTimes() {
        return day_times;
    }

    public void setDayTimes(int day_times) {
        this.day_times = day_times;
    }

    /** H5地址 为空代表不显示
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
