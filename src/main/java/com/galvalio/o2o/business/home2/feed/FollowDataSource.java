/*
 * Supplies a mixed feed to the base list presenter, reusing one Home2FollowRequest and taking
 * items from the response data's more-feeds list, with paging starting at 1.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.Home2FollowRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.Home2FollowDataModel;
import com.galvalio.o2o.business.home2.model.MixtureFeedsItemModel;

import java.util.List;

/**
 * 关注列表数据源
 */
public class FollowDataSource extends BaseListPresenter<MixtureFeedsItemModel, Home2FollowDataModel> {

    /**
     * Package-private and created once; createRequest hands out this same instance.
     */
    Home2FollowRequest followRequest = new Home2FollowRequest();

    @Override
    public ApiRequest<Home2FollowDataModel> createRequest() {
        return followRequest;
    }

    @Override
    protected List<MixtureFeedsItemModel> parseList(Home2FollowDataModel model) {
        // A null model or null data yields null, not an empty list.
        if (model == null || model.getData() == null) {
            return null;
        }
        return model.getData().getMoreFeeds();
    }

    @Override
    protected int firstPage() {
        return 1;
    }

}
