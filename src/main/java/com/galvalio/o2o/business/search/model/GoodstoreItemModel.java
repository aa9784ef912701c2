/*
 * Holds one store search result as strings that the getters return unchanged, except score, which
 * getScore parses into a float. No field is assigned inside the class, so any field that was never
 * filled reads as null.
 */
package com.galvalio.o2o.business.search.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 业务名称：发现（根据关键字搜索的结果解析model）
 */
public class GoodstoreItemModel implements BaseModel, Serializable{

    private String id;  // 好店ID

    private String merchantId;  // 商家ID

    private String plazaId; // 广场ID

    private String cityId;  // 城市ID

    private String pic; // 商家LOGO

    private String score;   // 好店评分

    private String title;   // 好店标题

    private String viewName;    // 商家名字

    private String description;

    private String cityName;    // 城市名字

    private String plazaName;   // 购物中心名字

    private String countyName;  // 区/县名字

    private String distance;

    private String location;

    private String poiLong; //经度

    private String poiLat;  // 纬度

    public String getId(){
        return id;
    }

    public String getMerchantId(){
        return merchantId;
    }

    public String getPlazaId(){
        return plazaId;
    }

    public String getCityId(){
        return cityId;
    }

    public String getPic(){
        return pic;
    }

    /**
     * Parses score, e.g. "4.5" gives 4.5f. A null or empty string skips parsing. Text that
     * Float.valueOf rejects is caught, its stack trace printed, and 0.0f returned, so an absent or
     * bad score looks the same as a zero one.
     */
    public float getScore(){
        try {
            if(!TextUtils.isEmpty(score)){
                return Float.valueOf(score);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0f;
    }

    public String getTitle(){
        return title;
    }

    public String getViewName(){
        return viewName;
    }

    public String getDescription(){
        return description;
    }

    public String getCityName(){
        return cityName;
    }

    public String getPlazaName(){
        return plazaName;
    }

    public String getCountyName(){
        return countyName;
    }

    /**
     * Returns poiLong; getLatitude is its pair for poiLat.
     */
    public String getLongtitude(){
        return poiLong; // 经度
    }

    public String getLatitude(){
        return poiLat;  // 纬度
    }

    public String getDistance() {
        return distance;
    }

    public String getLocation() {
        return location;
    }
}
