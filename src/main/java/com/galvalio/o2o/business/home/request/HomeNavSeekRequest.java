/*
 * Requests home navigation seek data through BaseHomeRequest, supplying only the path and the
 * response type HomeServiceResponseModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.HomeServiceResponseModel;
import com.galvalio.o2o.business.home2.api.BaseHomeRequest;

public class HomeNavSeekRequest extends BaseHomeRequest<HomeServiceResponseModel> {
    @Override
    protected Class<HomeServiceResponseModel> getResponseClass() {
        return HomeServiceResponseModel.class;
    }

    @Override
    protected String getPath() {
        return "/ffan/v3/feifanpay/NavSeek";
    }
}
