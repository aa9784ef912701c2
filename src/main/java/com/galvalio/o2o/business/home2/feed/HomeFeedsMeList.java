/*
 * Loads one user's own feed, identified by the puid given at construction, into the base list
 * presenter, with paging starting at 1. One FeedMeRequest is cached in mRequest and gets its puid
 * set again on each createRequest. parseList substitutes recommended feeds when the feed list is
 * empty.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.FeedMeRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsMeModel;

import java.util.List;

/**
 * 首页瀑布流 - 我的 数据
 */
public class HomeFeedsMeList extends BaseListPresenter<HomeFeedsItemModel, HomeFeedsMeModel> {

    private String puid;

    public HomeFeedsMeList(String myPuid) {
        puid = myPuid;
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(HomeFeedsMeModel model) {
        // Stays null when the response carries no data object.
        List<HomeFeedsItemModel> d = null;
        if (model.getData() != null) {
            d = model.getData().getFeeds();
            // fall back to recommended feeds when the user has none
            if (d.isEmpty())
                d = model.getData().getRecommendFeeds();
        }
        return d;
    }

    @Override
    protected int firstPage() {
        return 1;
    }

    @Override
    public ApiRequest<HomeFeedsMeModel> createRequest() {
        if (mRequest == null)
            mRequest = new FeedMeRequest();
        ((FeedMeRequest)mRequest).setPuid(puid);
        return mRequest;
    }
}
