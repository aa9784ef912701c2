/*
 * Describes one recommended flash-buy product: ids, name, serial, picture, final and original
 * price, detail link and brand, plus two reminder fields. Every value can only be read through
 * getters.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 快闪购推荐商品item模型
 */
public class BrandFlashBuyRecommendGoodsItemModel implements BaseModel,Serializable {

    private String goodsId;
    private String goodsName;
    private String goodsSn;
    private String goodsPic;
    /**
     * Both prices stay as text, so comparing or computing with them needs parsing first.
     */
    private String finalPrice;
    private String oriPrice;
    private String detailUrl;
    private String brandId;
    /**
     * An int kept apart from the boolean notifyEnabled. They are separate fields, and neither is
     * derived from the other here.
     */
    private int isnotified;
    private boolean notifyEnabled;


    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getBrandId() {
        return brandId;
    }

    public int getIsnotified() {
        return isnotified;
    }

    /**
     * 是否可用的通知，true表示可用的未设置过提醒的数据，false则表示不可用设置提醒
     */
    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }
}
