/*
 * Feeds items from OriginalFeedRequest into the base list presenter. It builds a new request per
 * call and returns the feeds nested in the response data, or null when the model or data is
 * missing.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.OriginalFeedRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.BlogOriginalDataModel_V2;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;

import java.util.List;

public class OriginalDataSource extends BaseListPresenter<HomeFeedsItemModel, BlogOriginalDataModel_V2> {

    @Override
    protected List<HomeFeedsItemModel> parseList(BlogOriginalDataModel_V2 model) {
        if (model == null || model.getData() == null) return null;
        return model.getData().getFeeds();
    }

    @Override
    public ApiRequest<BlogOriginalDataModel_V2> createRequest() {
        return new OriginalFeedRequest();
    }
}
