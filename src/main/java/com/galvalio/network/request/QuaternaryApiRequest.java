/*
 * Base for API requests that use HttpClientManager's fallback config; everything else comes
 * unchanged from ApiRequest.
 */
package com.galvalio.network.request;

import com.galvalio.network.client.HttpClientManager;
import com.mirero.rpc.http.request.RequestConfig;

public abstract class QuaternaryApiRequest<T> extends ApiRequest<T> {

    protected QuaternaryApiRequest() {
    }

    @Override
    protected RequestConfig getApiContext() {
        return HttpClientManager.getInstance().getFallbackConfig();
    }
}
