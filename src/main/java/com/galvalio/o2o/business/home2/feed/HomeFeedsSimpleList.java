/*
 * Hooks the plain home feed into the base list presenter: each createRequest builds a new
 * HomeFeedsRequest, and parseList returns the response data list unchanged without checking the
 * model for null.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.HomeFeedsRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;

import java.util.List;

public class HomeFeedsSimpleList extends BaseListPresenter<HomeFeedsItemModel, HomeFeedsListModel> {

    @Override
    public ApiRequest<HomeFeedsListModel> createRequest() {
        return new HomeFeedsRequest();
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(HomeFeedsListModel model) {
        return model.getData();
    }
}
