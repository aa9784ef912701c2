/*
 * Home list request that asks the big-brand list endpoint and parses the reply into
 * BigBrandItemModel, leaving the rest of the request setup to HomeListRequest.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.BigBrandItemModel;

public class BigBrandListRequest extends HomeListRequest<BigBrandItemModel> {
    
    @Override
    protected Class<BigBrandItemModel> getResponseClass() {
        return BigBrandItemModel.class;
    }
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v3/shopping3/bigBrandList";
    }
}
