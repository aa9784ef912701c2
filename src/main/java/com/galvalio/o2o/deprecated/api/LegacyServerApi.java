package com.galvalio.o2o.deprecated.api;

import com.galvalio.o2o.deprecated.http.GalvaLioServerApi;

/**
 * Legacy server API base: server url, version and domain come from GalvaLioServerApi.
 */
public class LegacyServerApi extends GalvaLioServerApi {

    public LegacyServerApi(String apiName) {
        super(apiName);
    }
}
