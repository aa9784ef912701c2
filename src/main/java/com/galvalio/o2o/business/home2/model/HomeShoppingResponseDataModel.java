/*
 * Holds only a feed item list. The field is package-private, so classes in this package can reach
 * it without going through the accessors.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;
import java.util.List;

public class HomeShoppingResponseDataModel implements Serializable {
    List<HomeFeedsItemModel> feedList;

    public List<HomeFeedsItemModel> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<HomeFeedsItemModel> feedList) {
        this.feedList = feedList;
    }
}
