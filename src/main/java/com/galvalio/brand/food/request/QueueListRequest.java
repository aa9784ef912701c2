/*
 * Home-list request for the queue shops tied to the user. Shared parameters come from
 * AbstractHomeListRequest, and this class only adds uid from getUid() after the base params are in
 * place.
 */
package com.galvalio.brand.food.request;

import com.galvalio.brand.food.model.FoodQueueListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class QueueListRequest extends AbstractHomeListRequest<FoodQueueListModel> {

    @Override
    protected Class<FoodQueueListModel> getResponseClass() {
        return FoodQueueListModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/wdqueue/v3/userShops";
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
    }
}
