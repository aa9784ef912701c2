/*
 * Base class for this app's endpoints that takes the server URL, API version and domain from
 * NetConstants, so each subclass supplies only its relative path, parameters and required field
 * names.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.sdk.net.http.WandaServerAPI;

import java.util.Map;

public class WanhuiServerAPI extends WandaServerAPI {

    public WanhuiServerAPI(String relativeUrl, Map<String, Object> params,
            String... requiredFields) {
        super(relativeUrl, params, requiredFields);
    }

    public WanhuiServerAPI(String relativeUrl) {
        // Passes null for both the parameter map and the required-field array, for endpoints that
        // add their own values in getRequestParams.
        this(relativeUrl, null, null);
    }

    @Override
    protected String getServerUrl() {
        return NetConstants.getWanhuiServerUrl();
    }

    @Override
    public int getServerAPIVersion() {
        return NetConstants.getWanhuiServerAPIVersion();
    }

    @Override
    public String getDomain() {
        return NetConstants.getWanhuiDomain();
    }

}
