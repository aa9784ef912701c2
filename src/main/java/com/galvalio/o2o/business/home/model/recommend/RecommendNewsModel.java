/*
 * Holds a single-image news item: picture, title, time, id, subtype, tags, secondary type, detail
 * URL and sender. All are set once by the constructor, and there are no setters, so the values
 * stay fixed. View type 5.
 */
package com.galvalio.o2o.business.home.model.recommend;

public class RecommendNewsModel extends RecommendItemModel{

    private String newImg;

    private String newsTitle;

    private String newsTime;

    private String newsId;

    private String newsSubType;

    private String tags;

    private String secType;

    private String detailUrl;

    private String sender;


    /**
     * All nine parameters are Strings, so callers must keep this exact order. Swapping two
     * arguments still compiles and silently stores values in the wrong fields.
     */
    public RecommendNewsModel(String newImg, String newsTitle, String newsTime, String newsId, String newsSubType,
                              String tags, String secType, String detailUrl, String sender) {
        this.newImg = newImg;
        this.newsTitle = newsTitle;
        this.newsTime = newsTime;
        this.newsId = newsId;
        this.newsSubType = newsSubType;
        this.tags = tags;
        this.secType = secType;
        this.detailUrl = detailUrl;
        this.sender = sender;

    }

    public String getSecType() {
        return secType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getNewImg() {
        return newImg;
    }

    public String getNewsTitle() {
        return newsTitle;
    }


    public String getNewsId() {
        return newsId;
    }

    public String getSender() {
        return sender;
    }

    public String getTags() {
        return tags;
    }

    public String getNewsSubType() {
        return  newsSubType;
    }

    /**
     * View-type code 5, distinct from the 10 returned by the multi-picture news model.
     */
    @Override
    public int getViewType() {
        return 5;
    }
}
