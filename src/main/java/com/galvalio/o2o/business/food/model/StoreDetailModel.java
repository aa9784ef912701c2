/*
 * Describes one store row in the catering keyword-search and offer lists. It holds ids for brand,
 * sub and third-level category, city, plaza and resource, plus display text, an icon and a set of
 * yes/no switches. The switches are ints holding 0 for no and 1 for yes, except hasProduct, which
 * is a String and needs a string comparison. Every field is private and has only a getter, so the
 * object is read-only to its users.
 */
package com.galvalio.o2o.business.food.model;

import com.mirero.mvc.Identifiable;

import java.io.Serializable;

/**
 * 餐饮模块-关键字搜索&优惠信息页-列表
 *
 */
public class StoreDetailModel implements Identifiable, Serializable {

    private int brandId;                //品牌ID
    private int categorySubId;          //二级分类ID
    private int category_ThubId;        //三级分类ID
    private int cityId;                 //城市ID
    private int hasCateringContract;    //是否有餐饮合同(0 无，1有)
    private int hasCoupons;             //是否有优惠券(0 无，1有)
    /**
     * Unlike the other switches this is text, so "1" must be matched with equals, not with ==.
     */
    private String hasProduct;          //是否有商品(0 无，1有)
    private int hasPromotion;           //是否有促销活动(0 无,1有)
    private String icon;                //店铺图标
    private int isPlaza;                //是否广场(0 不是,1是)
    private int isSupportReserveSeat;   //是否支持预定座位(0 无,1有)
    private int isSupportSelfOrder;     //是否支持本地点餐(0 无,1有)
    private int isSupportSmartQueue;    //是否支持智能排队(0 无,1有)
    private int isWanda;                //是否万达(0 不是,1是)
    private int plazaId;                //广场ID
    private String plazaName;           //广场名称
    private int resourceId;             //门店所属资源ID
    private String storeDesc;           //店铺详细介绍
    private int storeId;                //店铺ID
    private String storeName;           //店铺名称
    private String storeViewName;       //店铺别名

    public int getBrandId() {
        return brandId;
    }

    public int getCategorySubId() {
        return categorySubId;
    }

    public int getCategory_ThubId() {
        return category_ThubId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getHasCateringContract() {
        return hasCateringContract;
    }

    public int getHasCoupons() {
        return hasCoupons;
    }

    /**
     * Returns the raw String, which is null if the field was never filled, so
     * "1".equals(getHasProduct()) is the form that gives false rather than throwing in that case.
     */
    public String getHasProduct() {
        return hasProduct;
    }

    public int getHasPromotion() {
        return hasPromotion;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsPlaza() {
        return isPlaza;
    }

    public int getIsSupportReserveSeat() {
        return isSupportReserveSeat;
    }

    public int getIsSupportSelfOrder() {
        return isSupportSelfOrder;
    }

    public int getIsSupportSmartQueue() {
        return isSupportSmartQueue;
    }

    public int getIsWanda() {
        return isWanda;
    }

    public int getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreViewName() {
        return storeViewName;
    }

    public String getStoreDesc() {
        return storeDesc;
    }
}
