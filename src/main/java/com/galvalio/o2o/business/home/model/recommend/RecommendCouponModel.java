/*
 * Recommend-feed entry for a single coupon, with view type 1, built from seven constructor
 * arguments. soldNum is the only field with a setter.
 */
package com.galvalio.o2o.business.home.model.recommend;

public class RecommendCouponModel extends RecommendItemModel{
    private String type;
    private String pic;
    private String title;
    private String subtitle;
    /**
     * leftNum and soldNum are separate ints; nothing here derives one from the other.
     */
    private int leftNum;
    private String detailUrl;
    private String id;
    private int soldNum;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
    public int getSoldNum() {
        return soldNum;
    }
    /**
     * soldNum is the only mutable field, so the sold count can be updated after construction
     * without rebuilding the item.
     */
    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public RecommendCouponModel(String pic, String title, String subtitle, int leftNum, String detailUrl, String id, int soldNum) {
        this.pic = pic;
        this.title = title;
        this.subtitle = subtitle;
        this.leftNum = leftNum;
        this.detailUrl = detailUrl;
        this.id = id;
        this.soldNum = soldNum;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
