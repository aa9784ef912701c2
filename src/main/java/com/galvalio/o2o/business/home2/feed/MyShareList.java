/*
 * Loads ShareItem entries into the base list presenter using one SearchRequest, created lazily in
 * the inherited mRequest. parseList returns the data list, or null for a null model.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.SearchRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.MyShareModel;
import com.galvalio.o2o.business.home2.model.ShareItem;

import java.util.List;

public class MyShareList extends BaseListPresenter<ShareItem, MyShareModel> {

    @Override
    public ApiRequest<MyShareModel> createRequest() {
        // Reused after the first call, so any query set on it stays in place.
        if (mRequest == null) {
            mRequest = new SearchRequest();
        }
        return mRequest;
    }

    @Override
    protected List<ShareItem> parseList(MyShareModel model) {
        if (model == null) {
            return null;
        }
        return model.getData();
    }
}
