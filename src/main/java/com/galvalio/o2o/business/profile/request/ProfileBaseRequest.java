/*
 * Base class for legacy-style profile requests built on LegacyServerApi. Subclasses pass a
 * relative path, and this class supplies the server URL, domain and API version from
 * ApiVersionProvider.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.deprecated.api.LegacyServerApi;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.sdk.deprecated.http.RequestParams;

public class ProfileBaseRequest extends LegacyServerApi {

    public ProfileBaseRequest(String relativePath) {
        super(relativePath);
    }

    @Override
    protected RequestParams getRequestParams() {
        // Starts from the parent's parameters and adds the fixed app id and the device MAC
        // address, so every subclass sends both.
        RequestParams params = super.getRequestParams();
        params.put("appid", "sampleapp");
        params.put("mac", NetworkUtils.getMacAddress());
        return params;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getServerUrl() {
        return ApiVersionProvider.getServerUrl();
    }

    @Override
    public String getDomain() {
        return ApiVersionProvider.getDomain();
    }
}
