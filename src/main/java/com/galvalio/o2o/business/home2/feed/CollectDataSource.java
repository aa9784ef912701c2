/*
 * Pages a feed of HomeFeedsItemModel items through the base list presenter. It builds a
 * FollowMainRequest from the source, showAll flag and tag fixed at construction, and paging starts
 * at 1. BlogUserDetailLoader extends it.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.FollowMainRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;

import java.util.List;

public class CollectDataSource extends BaseListPresenter<HomeFeedsItemModel, HomeFeedsListModel> {

    private String source;
    /**
     * The initializer is overwritten by the constructor argument.
     */
    private boolean showAll = false;
    private String tag;

    public CollectDataSource(String source, boolean showAll, String tag) {
        this.source = source;
        this.showAll = showAll;
        this.tag = tag;
    }

    @Override
    public ApiRequest<HomeFeedsListModel> createRequest() {
        // A new request on every call, so nothing set on an earlier request carries over.
        return new FollowMainRequest(source, showAll, tag);
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(HomeFeedsListModel model) {
        return model.getData();
    }

    @Override
    protected int firstPage() {
        return 1;
    }
}
