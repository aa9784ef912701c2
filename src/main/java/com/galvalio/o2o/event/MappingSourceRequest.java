/*
 * Looks up the mapping stored for one source id under the Android source type, parsing the reply
 * as MappingInfo.
 */
package com.galvalio.o2o.event;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;

public class MappingSourceRequest extends ApiRequest<MappingInfo> {

    private String sourceId;
    
    public MappingSourceRequest(String sourceId) {
        setMethod(0);
        this.sourceId = sourceId;
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The source id becomes the last path segment. AppEventBus creates mappings with MD5
        // signatures as source ids.
        return getServerApiUrl() + "/dmp-event/v1/types/Android/sources/" + sourceId;
    }

    @Override
    protected Class<MappingInfo> getResponseClass() {
        return MappingInfo.class;
    }

}
