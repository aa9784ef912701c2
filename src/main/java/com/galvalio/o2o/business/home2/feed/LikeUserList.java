/*
 * Lists the users who liked one feed entry. Each createRequest builds a new LikeListRequest for
 * the feed id given at construction, and paging starts at 1.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.LikeListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.LikeListModel;
import com.galvalio.o2o.business.home2.model.LikeUserModel;

import java.util.ArrayList;
import java.util.List;

public class LikeUserList extends BaseListPresenter<LikeUserModel, LikeListModel> {

    private String feedId;

    public LikeUserList(String id) {
        this.feedId = id;
    }

    @Override
    protected List<LikeUserModel> parseList(LikeListModel model) {
        // A null model yields an empty list rather than null. A model whose data field is null
        // still returns null.
        if (model == null) return new ArrayList<>();
        return model.data;
    }

    @Override
    public ApiRequest<LikeListModel> createRequest() {
        LikeListRequest request = new LikeListRequest();
        request.setFeedId(feedId);
        return request;
    }

    @Override
    protected int firstPage() {
        return 1;
    }
}
