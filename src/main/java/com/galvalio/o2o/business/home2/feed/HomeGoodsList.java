/*
 * Feeds the SuperiorRequest items into the base list presenter. It creates a new request per call
 * and returns the feed list nested in the response data, or null when the model or data is
 * missing.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.SuperiorRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeGoodsResponseModel;

import java.util.List;

public class HomeGoodsList extends BaseListPresenter<HomeFeedsItemModel, HomeGoodsResponseModel> {

    @Override
    public ApiRequest<HomeGoodsResponseModel> createRequest() {
        return new SuperiorRequest();
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(HomeGoodsResponseModel model) {
        if (model == null || model.getData() == null) {
            return null;
        }
        return model.getData().getFeedList();
    }

}
