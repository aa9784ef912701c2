/*
 * Requests the goods-discovery section. BaseHomeRequest builds the URL from getPath and adds the
 * common parameters; this class adds a fixed appKey and parses the reply as
 * HomeGoodsResponseModel.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home2.model.HomeGoodsResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 好物发现API接口类
 */
public class SuperiorRequest extends BaseHomeRequest<HomeGoodsResponseModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/pangu/superior";
    }

    @Override
    protected Class<HomeGoodsResponseModel> getResponseClass() {
        return HomeGoodsResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put("appKey", "YOUR_APP_KEY");
    }
}
