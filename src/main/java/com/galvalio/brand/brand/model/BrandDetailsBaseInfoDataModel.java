/*
 * Carries brand header data: ID, name, images, follow state, a counts item and membership flags.
 * The first group has getters only, while the membership group (isCop, isMember, bizId, cardType)
 * also has setters.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandDetailsBaseInfoDataModel implements BaseModel, Serializable {
    /**
     * A numeric brandId, unlike other models in this package that keep brandId as a String.
     */
    private long brandId;   //品牌ID
    private String brandNameZh;  //品牌中文名称
    private String logo;  //品牌logo
    private String background;
    private String introUrl; //简介URL
    /**
     * Held as a long, not a boolean, so the follow state is read as a number.
     */
    private long enjoy;  //是否关注
    private long bFavorite;
    private BrandDetailsBaseInfoItemModel item;  //goods数量、news数量、stores数量

    private boolean isCop; //是否为虚拟品牌
    private boolean isMember; //是否时商场会员重点品牌
    private String bizId; //如果是会员的虚拟品牌,需要bizId，在获取优惠券的时候需要使用该bizId
    /**
     * A String, so checks must compare text, for example "2" for the member card number case.
     */
    private String cardType; //cardType  1：显示账户余额；2：显示会员卡号; cardType==2 为应能会员

    public long getBrandId() {
        return brandId;
    }

    public String getBrandNameZh() {
        return brandNameZh;
    }

    public String getLogo() {
        return logo;
    }

    public String getBackground() {
        return background;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public long getEnjoy() {
        return enjoy;
    }

    public long getbFavorite() {
        return bFavorite;
    }

    public BrandDetailsBaseInfoItemModel getItem() {
        return item;
    }


    /**
     * The boolean getters use the getIsX form instead of isX, matching the field names.
     */
    public boolean getIsCop() {
        return isCop;
    }

    public void setIsCop(boolean isCop) {
        this.isCop = isCop;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
