/*
 * Builds the fixed ad-resource query for the coupon ad slot. The base class asks this subclass for
 * the URL, the response class and the parameters, and parses the reply into
 * CoinAdResourceResultModel for the typed callback. No state is kept, so every instance sends the
 * same query.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.CoinAdResourceResultModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 展示优惠券广告接口
 */
public class CoinAdResourceRequest extends ApiRequest<CoinAdResourceResultModel> {

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/adResource";
    }

    @Override
    protected Class<CoinAdResourceResultModel> getResponseClass() {
        return CoinAdResourceResultModel.class;
    }

    public CoinAdResourceRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        // Limit and offset are constants, so this always asks for the first page of at most 4
        // entries; there are no setters to page further.
        checkNullAndSet(params,"limit",4);
        checkNullAndSet(params,"offset",0);//当前页码，提交时以0开始，因此第一页offset=0
    }

    public CoinAdResourceRequest setResultCallback(DataCallback<CoinAdResourceResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        // Untyped callbacks go through setResultCallback, which calls the super method directly;
        // calling this.setDataCallback there instead would recurse without end.
        return setResultCallback(dataCallback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}
