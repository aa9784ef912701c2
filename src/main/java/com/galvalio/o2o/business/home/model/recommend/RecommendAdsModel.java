/*
 * Recommend-feed entry for an ad, with view type 13. Besides the display strings, it holds three
 * report URLs (dislike, exposure and click), a commercial flag, a creation link type and content,
 * and an impression id. Every field is private, set once by the constructor and exposed only
 * through getters. An instance cannot change after it is built.
 */
package com.galvalio.o2o.business.home.model.recommend;

/**
 * 广告数据
 * 
 */
public class RecommendAdsModel extends RecommendItemModel {
    private String adsImg;
    private String adsTitle;
    private String subTitle;
    private String adSender;
    private String adsId;
    
    /** 广告类型 */
    private String secType;
    
    /**
     * 不喜欢接口
     */
    private String disLikeUrl;
    /**
     * 曝光接口
     */
    private String exposureUrl;
    
    /**
     * 点击上报
     */
    private String clickUrl;
    
    /**
     * 是否商业item
     */
    private boolean commercial;
    
    /**
     * 创意的内容类型
     */
    private String creationLinkType;
    
    /**
     * 创意内容
     */
    private String creationLinkContent;
    
    /**
     *曝光id
     * */
    private String impressionId;
    
    /**
     * Takes thirteen parameters, twelve of them strings. The signature lists adSender before
     * subTitle, while the fields declare subTitle first. A swapped pair of string arguments still
     * compiles, so match each argument to this parameter list by position.
     */
    public RecommendAdsModel(String adsImg, String adsTitle, String adsId, String secType,
            String adSender, String subTitle,String disLikeUrl,String exposureUrl,String clickUrl,boolean commercial,
            String creationLinkType,String creationLinkContent,String impressionId) {
        
        this.adsImg = adsImg;
        this.adsTitle = adsTitle;
        this.adsId = adsId;
        this.secType = secType;
        this.subTitle = subTitle;
        this.impressionId = impressionId;
        this.adSender = adSender;
        this.disLikeUrl = disLikeUrl;
        this.exposureUrl = exposureUrl;
        this.clickUrl = clickUrl;
        this.commercial = commercial;
        this.creationLinkContent = creationLinkContent;
        this.creationLinkType = creationLinkType;
    }
    
    public String getImpressionId() {
        return impressionId;
    }

    /**
     * Returns the commercial flag exactly as it was passed to the constructor.
     */
    public boolean isCommercial() {
        return commercial;
    }

    public String getCreationLinkType() {
        return creationLinkType;
    }

    public String getCreationLinkContent() {
        return creationLinkContent;
    }

    public String getDisLikeUrl() {
        return disLikeUrl;
    }

    public String getExposureUrl() {
        return exposureUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
    
    public String getAdsImg() {
        return adsImg;
    }
    
    public String getAdsTitle() {
        return adsTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
    
    public String getAdsId() {
        return adsId;
    }

    public String getSecType() {
        return secType;
    }

    public String getAdSender() {
        return adSender;
    }



    @Override
    public int getViewType() {
        return 13;
    }
}
