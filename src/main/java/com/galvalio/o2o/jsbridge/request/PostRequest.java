/*
 * Mirrors GetRequest apart from the method code passed to the parent: it holds a URL and a raw
 * parameter map, copies the entries into the outgoing parameters after the parent's own, and asks
 * for the response as a String.
 */
package com.galvalio.o2o.jsbridge.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.Map;

public class PostRequest extends ApiRequest<String> {


    private String url;
    private Map params;

    public PostRequest() {
        setMethod(1);
    }

    public PostRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public PostRequest setParamMap(Map params) {
        this.params = params;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params requestParams) {
        super.setParams(requestParams);
        // A null or empty map adds nothing; each key is cast to String, so a non-String key throws
        // ClassCastException, and values pass through unchanged.
        if (!CollectionUtils.isEmpty(params)) {
            for (Object entry : params.entrySet()) {
                Map.Entry entry1 = (Map.Entry) entry;
                requestParams.put((String) entry1.getKey(), entry1.getValue());
            }
        }

    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return this.url;
    }

    @Override
    protected Class<String> getResponseClass() {
        return String.class;
    }
}
