/*
 * Base for API requests that use HttpClientManager's verifier config; parameters, cache and
 * callbacks come from ApiRequest.
 */
package com.galvalio.network.request;

import com.galvalio.network.client.HttpClientManager;
import com.mirero.rpc.http.request.RequestConfig;

public abstract class TertiaryApiRequest<T> extends ApiRequest<T> {

    protected TertiaryApiRequest() {
    }

    @Override
    protected RequestConfig getApiContext() {
        return HttpClientManager.getInstance().getVerifierConfig();
    }
}
