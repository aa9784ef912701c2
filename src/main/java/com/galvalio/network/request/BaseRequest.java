package com.galvalio.network.request;

import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.Map;

/**
 * Base of the app's API requests. Besides what GsonRequestBuilder does, it keeps parameters that a
 * request or its caller puts in advance (getRequestParams(), addExtraParams); they are sent first,
 * and a subclass's setParams can override them.
 */
public abstract class BaseRequest<T> extends GsonRequestBuilder<T> {

    private final GsonRequestBuilder.Params mRequestParams = new GsonRequestBuilder.Params();

    protected GsonRequestBuilder.Params getRequestParams() {
        return mRequestParams;
    }

    /**
     * Adds parameters to be sent with this request.
     */
    public void addExtraParams(Map<String, ?> extraParams) {
        mRequestParams.putAll(extraParams);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.putAll(mRequestParams.getParamMap());
    }
}
