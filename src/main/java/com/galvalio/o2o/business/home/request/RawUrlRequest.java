/*
 * Sends a request to a URL supplied whole by the caller, without adding the server base URL, and
 * parses the reply as BaseErrorModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;

public class RawUrlRequest extends ApiRequest<BaseErrorModel> {

    private String url;

    public RawUrlRequest(String url) {
        {
            // These braces are a plain block inside the constructor, not an instance initializer;
            // the method is set before the url is stored.
            setMethod(0);
        }

        this.url = url;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

}
