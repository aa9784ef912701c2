/*
 * Requests a lottery result from the HTTPS base address with method code 1. It adds the uid and
 * then passes the whole param set to SignUtil.signParams. A generic setDataCallback is routed to
 * the typed setLotteryCallback, which stores the callback through the base class and returns this
 * for chaining.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.LotteryModel;
import com.galvalio.o2o.ffcommon.utils.SignUtil;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取摇奖结果RequestBuilder
 * 
 */
public class LotteryRequest extends ApiRequest<LotteryModel> {

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setLotteryCallback(callback);
    }

    public LotteryRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/mop/v3/app/lottery";
    }

    @Override
    protected Class<LotteryModel> getResponseClass() {
        return LotteryModel.class;
    }

    /**
     * 使用LotteryModel
     * 
     * @param callback
     * @return
     */
    public LotteryRequest setLotteryCallback(DataCallback<LotteryModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "uid", getUid());
        // Signing runs after the base params and uid are added, so everything it reads from params
        // is already in place. Any param added after this line would only arrive after signParams
        // has run.
        SignUtil.signParams(params);
    }

}
