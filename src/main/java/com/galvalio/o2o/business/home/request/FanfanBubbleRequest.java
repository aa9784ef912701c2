/*
 * Requests the home-page bubble recommendations for the current city and parses them as
 * FanfanBubbleResultModel. It has no caller-set fields, so every instance adds the same parameters
 * except for the city.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.fanfanrecommend.FanfanBubbleResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 描述：首页冒泡推荐
 *       
 *       get请求
 *       
 */
public class FanfanBubbleRequest extends ApiRequest<FanfanBubbleResultModel> {

    public FanfanBubbleRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The city comes from CityHolder rather than the base getCityId, and is read when
        // setParams runs.
        checkNullAndSet(params, "cityId", CityHolder.getInstance().getCityId());
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/frontpage/recommend";
    }

    @Override
    protected Class<FanfanBubbleResultModel> getResponseClass() {
        return FanfanBubbleResultModel.class;
    }
    
}
