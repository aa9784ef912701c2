/*
 * Loads comment entries into the base list presenter, lazily creating one CommentMoreRequest in
 * the inherited mRequest and returning the response's data list.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.CommentMoreRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;

import java.util.List;

public class Home2CommentList extends BaseListPresenter<Home2CommentListResponseModel.DataBean, Home2CommentListResponseModel> {

    @Override
    public ApiRequest<Home2CommentListResponseModel> createRequest() {
        // Created on first use and then reused, so values set on it persist across pages.
        if (mRequest == null) {
            mRequest = new CommentMoreRequest();
        }
        return mRequest;
    }

    @Override
    protected List<Home2CommentListResponseModel.DataBean> parseList(Home2CommentListResponseModel model) {
        // A null model yields null.
        return (model == null || model.getData() == null) ? null : model.getData();
    }
}
