/*
 * Holds a three-picture advertisement for the feed. It stores the title, the image URLs of the
 * first three creations, sender, dislike URL, exposure and click lists, a commercial flag, link
 * type and content, and an impression id. All of these are fixed at construction, and the view
 * type is 14.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel.AllResponseModel;

import java.util.List;

public class RecommendMultigraphAdsModel extends RecommendItemModel {

    private String impressionId;
    private String title;
    private String img1;
    private String img2;
    private String img3;
    private String sender;
    private String dislike;
    private List<String> exposureList;
    private boolean commercial;
    private String creationLinkType;
    private String creationLinkContent;
    private List<String> clickList;

    /**
     * creationsBean must be non-null with at least three entries. Indexes 0, 1 and 2 are read
     * directly, so a shorter list throws IndexOutOfBoundsException and no object is built; entries
     * after the third are ignored.
     */
    public RecommendMultigraphAdsModel(String title, List<AllResponseModel.ListBean.CreationsBean> creationsBean, String sender, String dislikeUrl,
                                       List<String> exposureList, List<String> clickList, boolean commercial,
                                       String creationLinkType, String creationLinkContent, String impressionId) {
        this.impressionId = impressionId;
        this.title = title;
        // Only getCreationUrl of each creation is kept; the rest of each CreationsBean is dropped.
        this.img1 = creationsBean.get(0).getCreationUrl();
        this.img2 = creationsBean.get(1).getCreationUrl();
        this.img3 = creationsBean.get(2).getCreationUrl();
        this.sender = sender;
        this.dislike = dislikeUrl;
        // Both lists are stored by reference rather than copied, so later changes the caller makes
        // to them show through getExposureList and getClickList.
        this.exposureList = exposureList;
        this.commercial = commercial;
        this.creationLinkContent = creationLinkContent;
        this.creationLinkType = creationLinkType;
        this.clickList = clickList;
    }

    public String getImpressionId() {
        return impressionId;
    }

    /**
     * Plain flag passed in by the caller; nothing in this class derives it from the other fields.
     */
    public boolean isCommercial()
    {
        return commercial;
    }

    public String getCreationLinkType() {
        return creationLinkType;
    }

    public String getCreationLinkContent() {
        return creationLinkContent;
    }

    public String getTitle() {
        return title;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Reads the field named dislike, which the constructor fills from the dislikeUrl argument.
     */
    public String getDislikeUrl() {
        return dislike;
    }

    public List<String> getExposureList() {
        return exposureList;
    }

    public List<String> getClickList() {
        return clickList;
    }

    /**
     * View-type code 14.
     */
    @Override
    public int getViewType() {
        return 14;
    }
}
