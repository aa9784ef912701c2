/*
 * Recommend-feed entry for a coupon list, with view type 12. It holds an image, title, subtitle,
 * id, tags, sender, search type and plaza id. All of these are set once through the constructor
 * and read through getters.
 */
package com.galvalio.o2o.business.home.model.recommend;

public class RecommendCouponListModel extends RecommendItemModel{
    private String couponListImg;
    private String couponListTitle;
    private String subTitle;
    private String couponListId;
    /**
     * tags is a single string, not a list; nothing here splits it.
     */
    private String tags;// 标签
    private String searchType; // 搜索类型
    private String sender;
    private String plazaId;

    /**
     * The argument order is img, title, subTitle, id, tags, sender, searchType, plazaId, so sender
     * comes before searchType. All eight arguments are strings, so a swapped pair still compiles.
     */
    public RecommendCouponListModel(String couponListImg, String couponListTitle,
                                    String subTitle, String couponListId, String tags, String sender,
                                    String searchType, String plazaId) {
        this.couponListImg = couponListImg;
        this.couponListTitle = couponListTitle;
        this.couponListId = couponListId;
        this.searchType = searchType;
        this.tags = tags;
        this.sender = sender;
        this.subTitle = subTitle;
        this.plazaId = plazaId;
    }

    public String getCouponListId() {
        return couponListId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSender() {
        return sender;
    }

    public String getCouponListImg() {
        return couponListImg;
    }

    public String getCouponListTitle() {
        return couponListTitle;
    }

    public String getTags() {
        return tags;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getPlazaId() {
        return plazaId;
    }

    @Override
    public int getViewType() {
        return 12;
    }

}
