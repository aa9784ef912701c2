/*
 * Builds the openid API call: callers chain setAppId and setRedirectUrl, then build and start it,
 * and the response is parsed into ExOpenidModel. setParams copies both fields into the parameters,
 * so set them before building.
 */
package com.galvalio.o2o.business.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.pay.model.ExOpenidModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class OpenidRequest extends ApiRequest<ExOpenidModel> {

    public OpenidRequest setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public OpenidRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    private String appId;
    private String redirectUrl;
    private static String appIdKey = "appid";
    private static String redirectUrlKey = "redirect_url";

    public OpenidRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        // The endpoint path is appended to the base URL from ApiVersionProvider, so the host
        // follows that provider's configuration.
        return ApiVersionProvider.getBaseUrl() + "//ffan/v1/smartLife/openid";
    }

    @Override
    protected Class<ExOpenidModel> getResponseClass() {
        return ExOpenidModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters go in first, then action, appid and redirect_url; the fields are put
        // unchecked, even when null.
        super.setParams(params);
        params.put("action", "openid");
        params.put(appIdKey, appId);
        params.put(redirectUrlKey, redirectUrl);
    }
}
