/*
 * Home list request whose only specialization is parsing replies into StoreShoppingModel; the URL
 * and parameters come from HomeListRequest.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.StoreShoppingModel;

public class StoreShoppingRequestBuilder extends HomeListRequest<StoreShoppingModel> {
    @Override
    protected Class<StoreShoppingModel> getResponseClass() {
        return StoreShoppingModel.class;
    }
}
