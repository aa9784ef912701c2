/*
 * Request to the member dictionary endpoint for the point_exchange_entry key of app ffan, parsed
 * as PointExchangeEntryResultModel. MyPointFragment compares the model's data to "1" to decide
 * whether to show the exchange row.
 */
package com.galvalio.pay.sub.point.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.sub.point.model.PointExchangeEntryResultModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PointExchangeEntryRequest extends ApiRequest<PointExchangeEntryResultModel> {
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    public PointExchangeEntryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Built on the plain server API URL, unlike the point list, which uses the HTTPS base.
        return getServerApiUrl() + "/ffan/v1/member/dict";
    }

    @Override
    protected Class<PointExchangeEntryResultModel> getResponseClass() {
        return PointExchangeEntryResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "app_id", "ffan");
        checkNullAndSet(params, "key", "point_exchange_entry");
    }

    public PointExchangeEntryRequest withDataCallback(DataCallback<PointExchangeEntryResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
}
