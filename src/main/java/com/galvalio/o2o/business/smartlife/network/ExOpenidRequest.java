/*
 * Builds a request for an openid, parsed into ExOpenidModel, with the fixed action openid. Callers
 * set the app id and redirect URL through the chained setters before the request runs. Any field
 * left unset is still passed to params.put, as null.
 */
package com.galvalio.o2o.business.smartlife.network;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlife.model.ExOpenidModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ExOpenidRequest extends ApiRequest<ExOpenidModel> {

    //以下参数常量Key
    private static String appIdKey = "appid";
    private static String redirectUrlKey = "redirect_url";

    //以下参数为用户设定变量
    private String appId;
    private String redirectUrl;

    public ExOpenidRequest() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<ExOpenidModel> getResponseClass() {
        return ExOpenidModel.class;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "//ffan/v1/smartLife/openid";
    }



    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put("action", "openid");
        // The wire names are appid and redirect_url, which differ from the Java field names appId
        // and redirectUrl.
        params.put(appIdKey, appId);
        params.put(redirectUrlKey, redirectUrl);
    }



    public ExOpenidRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public ExOpenidRequest setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }
}
