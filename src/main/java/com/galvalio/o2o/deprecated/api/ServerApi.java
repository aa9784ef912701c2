package com.galvalio.o2o.deprecated.api;

import com.galvalio.o2o.deprecated.http.GalvaLioServerApi;

/**
 * Legacy server API base: server url, version and domain come from GalvaLioServerApi.
 */
public class ServerApi extends GalvaLioServerApi {

    public ServerApi(String apiName) {
        super(apiName);
    }
}
