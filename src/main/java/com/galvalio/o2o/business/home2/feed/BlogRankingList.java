/*
 * Loads one ranking category's entries into the base list presenter, building a RankingListRequest
 * for the category id given at construction and returning the response data list as is.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.RankingListRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.BlogRankingListItemModel;
import com.galvalio.o2o.business.home2.model.BlogRankingListModel;

import java.util.List;

/**
 * 排行榜
 */
public class BlogRankingList extends BaseListPresenter<BlogRankingListItemModel, BlogRankingListModel> {

    private String categoryId;

    public BlogRankingList(String id) {
        this.categoryId = id;
    }

    @Override
    protected List<BlogRankingListItemModel> parseList(BlogRankingListModel model) {
        return model.getData();
    }

    @Override
    public ApiRequest<BlogRankingListModel> createRequest() {
        // Cached in the inherited mRequest, so later calls reuse it and keep the first category.
        if (mRequest == null)
            mRequest = new RankingListRequest(categoryId);
        return mRequest;
    }
}
