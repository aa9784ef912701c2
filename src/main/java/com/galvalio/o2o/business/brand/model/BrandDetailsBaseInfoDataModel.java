/*
 * Holds a brand's basic detail info: its id, Chinese name, logo, background, intro link, two long
 * counters, an item of counts, and membership flags. brandId, enjoy and bFavorite are primitive
 * longs, and isCop and isMember are primitive booleans, so an unset value reads as 0 or false
 * rather than null. Only isCop, isMember, bizId and cardType have setters.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

/**
 * 品牌详情-基本信息
 *
 */
public class BrandDetailsBaseInfoDataModel implements DataModel, Serializable{
    
    private long brandId;
    private String brandNameZh;
    private String logo;
    private String background;
    private String introUrl;
    private long enjoy;
    private long bFavorite;
    /**
     * Nested counts of goods, stores and news; as an object reference it is null until it is
     * filled.
     */
    private BrandDetailsBaseInfoItemModel item;
    private boolean isCop;
    private boolean isMember;
    private String bizId;
    private String cardType;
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
    /**
     * The getter name keeps the lower-case b as written.
     */
    public long getbFavorite() {
        return bFavorite;
    }
    public BrandDetailsBaseInfoItemModel getItem() {
        return item;
    }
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
