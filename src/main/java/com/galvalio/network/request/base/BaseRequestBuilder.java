package com.galvalio.network.request.base;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.network.request.BaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RequestConfig;

/**
 * Request base whose subclasses add their parameters in setupParams (with addParam, which skips
 * null values) and build the URL on getBaseUrl(); sent with the default client.
 */
public abstract class BaseRequestBuilder<T> extends BaseRequest<T> {

    /**
     * Which server environment the request is meant for.
     */
    public abstract int getServerType();

    protected String getBaseUrl() {
        return ApiVersionProvider.getApiUrl();
    }

    @Override
    protected RequestConfig getApiContext() {
        return HttpClientManager.getInstance().getDefaultConfig();
    }

    @Override
    protected final void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        setupParams(params);
    }

    protected void setupParams(GsonRequestBuilder.Params params) {
    }

    protected void addParam(GsonRequestBuilder.Params params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
