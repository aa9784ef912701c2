/*
 * Holds the results that make up the brand home sub-screen: seven public result fields, one per
 * section (campaign advertise, base info, pay coupon, top and middle advertise, flash buy, brand
 * hot recommend). For each section it also keeps two boolean flags, one marking that loading
 * finished and one marking that the result was shown directly. The flags are package-private,
 * start false and change only through their setters or through direct writes from code in the same
 * package. Nothing in the class links a flag to its result field, so callers set each flag
 * themselves and decide when a section is ready.
 */
package com.galvalio.brand.brand.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌首页-子界面基本信息
 */
public class BrandHomeResultModel implements BaseModel, Serializable {

    /**
     * The result fields are public and unchecked, so each starts null and stays null until a
     * caller assigns it; setting a section's Load flag does not require its field to be filled, so
     * readers must still null-check it.
     */
    public AdCommercialResponseModel mCampaignAdvertise;
    public BrandHomeBaseInfoResultModel mBaseInfoResultModel;
    public BrandHomePayCouponResultModel mPayCouponResultModel;
    public AdCommercialResponseModel mTopAdvertise;
    public AdCommercialResponseModel mMiddleAdvertise;
    public BrandFlashBuyRecommendGoodsResponseModel mFlashBuyResponseModel;
    /**
     * Because the class is Serializable and declares no serialVersionUID, the JVM derives one from
     * the class shape, so changing its fields or methods makes earlier serialized copies
     * unreadable; the flags are serialized too, and any non-null result field must itself be
     * Serializable or writing the object throws NotSerializableException.
     */
    public AdCommercialResponseModel mBrandHotRecommend;

    //***** 通过监听标识来显示界面
    boolean mLoadBaseInfoComplete;//加载基本信息完成标识

    /**
     * Load and Show flags are independent, so a section can be marked shown without being marked
     * loaded or the other way round; both are false in a new instance.
     */
    boolean mShowBaseInfoComplete;//直接显示基本信息结果model完成标识

    boolean mLoadCampaignAdvertiseComplete;//加载大轮播完成标识

    boolean mShowCampaignAdvertiseComplete;//直接显示大轮播结果model完成标识

    boolean mLoadPayCouponComplete;//加载支付券完成标识

    boolean mShowPayCouponComplete;//直接显示支付券结果model完成标识

    boolean mLoadMiddleAdvertiseComplete;//加载中间广告位完成标识

    boolean mShowMiddleAdvertiseComplete;//直接显示中间广告位结果model完成标识

    boolean mLoadFlashBuyComplete;//加载闪降完成标识

    boolean mShowFlashBuyComplete;//直接显示闪降结果model完成标识

    boolean mLoadBrandHotRecommendComplete;//加载品牌热荐完成标识

    boolean mShowBrandHotRecommendComplete;//直接显示品牌热荐结果model完成标识

    boolean mLoadTopAdvertiseComplete;//加载头部广告位完成标识

    boolean mShowTopAdvertiseComplete;//直接显示头部广告位结果model完成标识

    /**
     * The accessors below come in is/set pairs, one per flag, ordered alphabetically by section
     * with Load before Show rather than in field order; each is a plain read or write with no side
     * effect and no check on the matching result field.
     */
    public boolean isLoadBaseInfoComplete() {
        return mLoadBaseInfoComplete;
    }

    public void setLoadBaseInfoComplete(boolean mLoadBaseInfoComplete) {
        this.mLoadBaseInfoComplete = mLoadBaseInfoComplete;
    }

    public boolean isLoadBrandHotRecommendComplete() {
        return mLoadBrandHotRecommendComplete;
    }

    public void setLoadBrandHotRecommendComplete(boolean mLoadBrandHotRecommendComplete) {
        this.mLoadBrandHotRecommendComplete = mLoadBrandHotRecommendComplete;
    }

    public boolean isLoadCampaignAdvertiseComplete() {
        return mLoadCampaignAdvertiseComplete;
    }

    public void setLoadCampaignAdvertiseComplete(boolean mLoadCampaignAdvertiseComplete) {
        this.mLoadCampaignAdvertiseComplete = mLoadCampaignAdvertiseComplete;
    }

    public boolean isLoadFlashBuyComplete() {
        return mLoadFlashBuyComplete;
    }

    public void setLoadFlashBuyComplete(boolean mLoadFlashBuyComplete) {
        this.mLoadFlashBuyComplete = mLoadFlashBuyComplete;
    }

    public boolean isLoadMiddleAdvertiseComplete() {
        return mLoadMiddleAdvertiseComplete;
    }

    public void setLoadMiddleAdvertiseComplete(boolean mLoadMiddleAdvertiseComplete) {
        this.mLoadMiddleAdvertiseComplete = mLoadMiddleAdvertiseComplete;
    }

    public boolean isLoadPayCouponComplete() {
        return mLoadPayCouponComplete;
    }

    public void setLoadPayCouponComplete(boolean mLoadPayCouponComplete) {
        this.mLoadPayCouponComplete = mLoadPayCouponComplete;
    }

    public boolean isLoadTopAdvertiseComplete() {
        return mLoadTopAdvertiseComplete;
    }

    public void setLoadTopAdvertiseComplete(boolean mLoadTopAdvertiseComplete) {
        this.mLoadTopAdvertiseComplete = mLoadTopAdvertiseComplete;
    }

    public boolean isShowBaseInfoComplete() {
        return mShowBaseInfoComplete;
    }

    public void setShowBaseInfoComplete(boolean mShowBaseInfoComplete) {
        this.mShowBaseInfoComplete = mShowBaseInfoComplete;
    }

    public boolean isShowBrandHotRecommendComplete() {
        return mShowBrandHotRecommendComplete;
    }

    public void setShowBrandHotRecommendComplete(boolean mShowBrandHotRecommendComplete) {
        this.mShowBrandHotRecommendComplete = mShowBrandHotRecommendComplete;
    }

    public boolean isShowCampaignAdvertiseComplete() {
        return mShowCampaignAdvertiseComplete;
    }

    public void setShowCampaignAdvertiseComplete(boolean mShowCampaignAdvertiseComplete) {
        this.mShowCampaignAdvertiseComplete = mShowCampaignAdvertiseComplete;
    }

    public boolean isShowFlashBuyComplete() {
        return mShowFlashBuyComplete;
    }

    public void setShowFlashBuyComplete(boolean mShowFlashBuyComplete) {
        this.mShowFlashBuyComplete = mShowFlashBuyComplete;
    }

    public boolean isShowMiddleAdvertiseComplete() {
        return mShowMiddleAdvertiseComplete;
    }

    public void setShowMiddleAdvertiseComplete(boolean mShowMiddleAdvertiseComplete) {
        this.mShowMiddleAdvertiseComplete = mShowMiddleAdvertiseComplete;
    }

    public boolean isShowPayCouponComplete() {
        return mShowPayCouponComplete;
    }

    public void setShowPayCouponComplete(boolean mShowPayCouponComplete) {
        this.mShowPayCouponComplete = mShowPayCouponComplete;
    }

    public boolean isShowTopAdvertiseComplete() {
        return mShowTopAdvertiseComplete;
    }

    public void setShowTopAdvertiseComplete(boolean mShowTopAdvertiseComplete) {
        this.mShowTopAdvertiseComplete = mShowTopAdvertiseComplete;
    }
}
