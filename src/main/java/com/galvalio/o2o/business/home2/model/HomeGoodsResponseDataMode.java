/*
 * Holds a feed item list and a banner response, each null until set.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsResponseDataMode implements Serializable {
    private List<HomeFeedsItemModel> feedList;

    public List<HomeFeedsItemModel> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<HomeFeedsItemModel> feedList) {
        this.feedList = feedList;
    }

    /**
     * The field is named banner, but its accessors are getBanners and setBanners; both read and
     * write this single HomeBannerResponseModel, not a list.
     */
    private HomeBannerResponseModel banner;

    public HomeBannerResponseModel getBanners() {
        return banner;
    }

    public void setBanners(HomeBannerResponseModel banner) {
        this.banner = banner;
    }
}
