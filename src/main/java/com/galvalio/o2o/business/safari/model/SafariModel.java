/*
 * Carries one item entry as plain values, almost all of them strings, read through getters.
 * plazaId is the only field that can be changed from outside once the object exists. Prices, times
 * and counts stay as text, so parsing and formatting are left to callers.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 尖货页Item实体model<br>
 *
 */
public class SafariModel implements BaseModel, Serializable {
    /** 尖货页ID **/
    private String id;

    /** 楼层 **/
    private String floor;

    /** 开始时间 **/
    private String startTime;

    /** 结束时间 **/
    private String endTime;

    /** 数据类型 **/
    private int flowType;

    /** 标题 **/
    private String name;

    /**
     * Kept as text, unconverted, like the other string fields.
     */
    private String rank;

    /** 图片地址 **/
    private String pic;
    
    /** 品牌LOGO **/
    private String logo;

    /** 店铺名称 **/
    private String bizName;

    /** 副标题 **/
    private String subtitle;

    /** 类型 **/
    private String type;

    /** 价格 **/
    private String price;

    /** 跳转地址 **/
    private String url;

    /** 广告id **/
    private String adId;

    /** 店铺分类 **/
    private String storeTypeName;

    /** 影片点赞数 **/
    private String filmFavourNum;

    /** 影片上映时间 **/
    private String releaseDate;
    
    /** 广场id **/
    private String plazaId;
    /**原价*/
    private String oriPrice;
    
    /**
     * Exposed only through getReceive, returned unchanged.
     */
    private String receive;
    
    public String getId() {
        return id;
    }

    public String getFloor() {
        return floor;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The only numeric field; it reads 0 when the source never set it.
     */
    public int getFlowType() {
        return flowType;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getBizName() {
        return bizName;
    }

    public String getPic() {
        return pic;
    }

    public String getLogo() {
        return logo;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getType() {
        return type;
    }

    /**
     * Returned as the raw string, so callers must handle empty or non-numeric values themselves.
     */
    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public String getAdId() {
        return adId;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public String getFilmFavourNum() {
        return filmFavourNum;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * Unlike the other fields, plazaId can be overwritten after the object is built, so any holder
     * of this object sees the change.
     */
    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getOriPrice() {
        return oriPrice;
    }
    public String getReceive() {
        return receive;
    }
}
