/*
 * Home list request parsed into StoreSquareModel that adds a topPlaza value to the parameters
 * HomeListRequest already sets.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class StoreSquareRequest2 extends HomeListRequest<StoreSquareModel> {

    private String topPlaza;
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters go in first; topPlaza is added on top of them.
        super.setParams(params);
        checkNullAndSet(params, "topPlaza", topPlaza);
    }

    @Override
    protected Class<StoreSquareModel> getResponseClass() {
        return StoreSquareModel.class;
    }
}
