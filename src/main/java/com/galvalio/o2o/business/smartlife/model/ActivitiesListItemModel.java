/*
 * Holds one activity entry for the activity list page as plain strings, exposed through getters
 * only. No setters exist, so the fields are filled from outside the class. Two getters turn the
 * POI coordinate strings into numbers, while the plaza coordinates and dates come back as the
 * stored strings.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 智慧生活三级页-活动列表数据model
 * */
public class ActivitiesListItemModel implements BaseModel, Serializable{
    /**
     * 活动id
     */
    private String id;
    /**
     * 活动标题
     */
    private String title;
    /**
     * 活动描述
     */
    private String description;
    /**
     * 活动副标题
     */
    private String subtitle;
    /**
     * 活动所属广场名称
     */
    private String plazaName;
    /**
     * 活动所属广场id
     */
    private String plazaId;
    /**
     * 活动图片
     */
    private String pic;
    /**
     * 活动开始时间
     */
    private String startDate;
    /**
     * 活动结束时间
     */
    private String endDate;
    /**
     * 广场经度
     */
    private String plazaLongitude;
    /**
     * 广场纬度
     */
    private String plazaLatitude;
    /**
     * POI经度
     */
    private String poiLong;
    /**
     * POI纬度
     */
    private String poiLat;


    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getPic() {
        return pic;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * 此处将String类型数据转化为Double型
     */
    public double getPoiLong() {
        try {
            // Double.valueOf parses text such as "121.47" to 121.47 and ignores surrounding
            // whitespace; the boxed result is unboxed to the double return type.
            return Double.valueOf(poiLong);
        } catch (Exception e) {
            e.printStackTrace();
            // A null or unparsable value such as "abc" ends here, so callers get 0 instead of an
            // exception and cannot tell it apart from a real zero coordinate.
            return 0;
        }
    }

    public String getPlazaLongitude() {
        return plazaLongitude;
    }

    /**
     * 此处将String类型数据转化为Double型
     */
    public double getPoiLat() {
        try {
            return Double.valueOf(poiLat);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getPlazaLatitude() {
        return plazaLatitude;
    }
}
