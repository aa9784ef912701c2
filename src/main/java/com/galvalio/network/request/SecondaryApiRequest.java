/*
 * Base for API requests that use HttpClientManager's default config, the same config ApiRequest
 * itself returns.
 */
package com.galvalio.network.request;

import com.galvalio.network.client.HttpClientManager;
import com.mirero.rpc.http.request.RequestConfig;

public abstract class SecondaryApiRequest<T> extends ApiRequest<T> {

    protected SecondaryApiRequest() {
    }

    @Override
    protected RequestConfig getApiContext() {
        return HttpClientManager.getInstance().getDefaultConfig();
    }
}
