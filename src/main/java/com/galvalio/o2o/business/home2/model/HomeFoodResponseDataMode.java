/*
 * Bundles food content under BaseErrorModel: feed items, coupon models, store models and a nested
 * banner response. Each getter returns the stored reference and each setter replaces it, and the
 * lists stay null until set. The banner is itself a wrapper, so its impressions are read through
 * getBanner().getImpressionList().
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class HomeFoodResponseDataMode extends BaseErrorModel implements BaseModel, Serializable {
    private List<HomeFeedsItemModel> feedList;
    private List<HomeFoodTicketModel> coupons;
    private List<HomeFoodStoreModel> foods;
    private HomeBannerResponseModel banner;

    public List<HomeFeedsItemModel> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<HomeFeedsItemModel> feedList) {
        this.feedList = feedList;
    }

    public HomeBannerResponseModel getBanner() {
        return banner;
    }

    public void setBanner(HomeBannerResponseModel banner) {
        this.banner = banner;
    }

    public List<HomeFoodTicketModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<HomeFoodTicketModel> coupons) {
        this.coupons = coupons;
    }

    public List<HomeFoodStoreModel> getFoods() {
        return foods;
    }

    public void setFoods(List<HomeFoodStoreModel> foods) {
        this.foods = foods;
    }
}
