/*
 * Asks whether the user has already received a gift. It sends the base-class uid and keeps the
 * response in the request cache for 15 minutes (15 * 60 * 1000 = 900000 ms). No setMethod call is
 * made, so the base class's setting applies.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.IsLotteryReceiveModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 是否领取过礼物RequestBuilder
 * 
 */
public class IsLotteryReceiveRequest extends ApiRequest<IsLotteryReceiveModel> {

    /**
     * Forwards the raw callback to the typed setter, so both entry points store the callback the
     * same way.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setIsLotteryReceiveCallback(callback);
    }

    public IsLotteryReceiveRequest() {
        //设置需要使用缓存
        setNeedCache(true);
        //缓存15分钟
        setCacheTime(15 * 60 * 1000L);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mop/v1/app/receive";
    }

    @Override
    protected Class<IsLotteryReceiveModel> getResponseClass() {
        return IsLotteryReceiveModel.class;
    }

    /**
     * 使用{link com.galvalio.o2o.business.sales.model.IsLotteryReceiveModel}
     * 
     * @param callback
     * @return
     */
    public IsLotteryReceiveRequest setIsLotteryReceiveCallback(DataCallback<IsLotteryReceiveModel> callback) {
        // Calling through super is what stops this from coming back to the setDataCallback
        // override above and recursing. It returns this so calls can be chained.
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "uid", getUid());
    }

}
