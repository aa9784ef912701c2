/*
 * Feeds the ShoppingRequest items into the base list presenter. It creates a new request per call
 * and returns the feed list nested inside the response data, or null when either the model or its
 * data is missing.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.ShoppingRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeShoppingResponseModel;

import java.util.List;

public class HomeShoppingList extends BaseListPresenter<HomeFeedsItemModel, HomeShoppingResponseModel> {

    @Override
    public ApiRequest<HomeShoppingResponseModel> createRequest() {
        return new ShoppingRequest();
    }

    @Override
    protected List<HomeFeedsItemModel> parseList(HomeShoppingResponseModel model) {
        if (model == null || model.getData() == null) {
            return null;
        }
        return model.getData().getFeedList();
    }
}
