/*
 * Base for the KTV endpoints: it keeps WandaServerAPI's request handling but takes the server URL,
 * API version and domain from NetConstants' KTV getters.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.sdk.net.http.WandaServerAPI;

import java.util.Map;

public class KTVServerAPI extends WandaServerAPI {

    public KTVServerAPI(String relativeURL, Map<String, Object> params, String[] keyToCheck) {
        super(relativeURL, params, keyToCheck);
    }

    public KTVServerAPI(String relativeURL) {
        // Path-only form passes null params and keys, so subclasses add parameters themselves.
        this(relativeURL, null, null);
    }

    @Override
    protected String getServerUrl() {
        return NetConstants.getKTVServerUrl();
    }

    @Override
    public int getServerAPIVersion() {
        return NetConstants.getKTVServerAPIVersion();
    }

    @Override
    public String getDomain() {
        return NetConstants.getKTVDomain();
    }

}
