package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索联想词
 */
public class SearchSuggestItemModel implements BaseModel, Serializable {
    private String title;
    /**
     * 联想类型, 决定点击后的跳转
     */
    private String type;
    private String id;
    private String desc;
    private String icon;
    private String cityId;
    private String plazaId;
    private String subtitle;
    /**
     * 闪购活动码
     */
    private String promotionCode;
    private String cinemaId;
    /**
     * 0 表示影院不可跳转
     */
    private int cinemaStatus;
    private String plazaType;
    /**
     * 所属商场id列表
     */
    private List<String> plaza;
    private String jumpUrl;
    private List<String> storeIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public int getCinemaStatus() {
        return cinemaStatus;
    }

    public void setCinemaStatus(int cinemaStatus) {
        this.cinemaStatus = cinemaStatus;
    }

    public String getPlazaType() {
        return plazaType;
    }

    public void setPlazaType(String plazaType) {
        this.plazaType = plazaType;
    }

    public List<String> getPlaza() {
        return plaza;
    }

    public void setPlaza(List<String> plaza) {
        this.plaza = plaza;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<String> getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(List<String> storeIcon) {
        this.storeIcon = storeIcon;
    }
}
