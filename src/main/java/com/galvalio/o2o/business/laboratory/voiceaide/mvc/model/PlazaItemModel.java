/*
 * Describes one shopping plaza through getters only: city, distance, address, picture, name, type,
 * tags and four support flags. It has both an id field and a plazaId field, and both distance and
 * distanceOri, each returned unchanged.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;

import java.util.List;

public class PlazaItemModel extends ChildModel {
    /**
     * 城市id
     */
    private String cityId;

    /**
     * 城市名字
     */
    private String cityName;
    /**
     * 距离
     */
    private String distance;
    /**
     * 原始距离
     */
    private String distanceOri;
    /**
     * 广场id
     */
    private String id;
    /**
     * 广场简介图片
     */
    private String pic;
    /**
     * 广场地址
     */
    private String plazaAddress;
    /**
     * 广场id
     */
    private String plazaId;
    /**
     * 广场名称
     */
    private String plazaName;
    /**
     * 广场类型
     */
    private String plazaType;
    /**
     * 是否支持ar
     */
    private String supportAr;
    /**
     * 是否支持影院
     */
    private String supportCinema;
    /**
     * 是否支持寻车
     */
    private String supportFindCar;
    /**
     * 是否支持wifi
     */
    private String supportWifi;
    /**
     * 广场标签
     */
    private List<String> tags;
    /**
     * 类型
     */
    private String type;

    /**
     * 3 is unique among the child models here, though FilmModel and FoodModel, which are parent
     * types, also return it.
     */
    @Override
    public int getViewType() {
        return 3;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceOri() {
        return distanceOri;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getPlazaAddress() {
        return plazaAddress;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getPlazaType() {
        return plazaType;
    }

    /**
     * The support flags are strings, not booleans, so callers must compare their text; a null
     * means the field was never written.
     */
    public String getSupportAr() {
        return supportAr;
    }

    public String getSupportCinema() {
        return supportCinema;
    }

    public String getSupportFindCar() {
        return supportFindCar;
    }

    public String getSupportWifi() {
        return supportWifi;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the tag list itself, which may be null; changes made through it affect this item.
     */
    public List<String> getTags() {
        return tags;
    }
}
