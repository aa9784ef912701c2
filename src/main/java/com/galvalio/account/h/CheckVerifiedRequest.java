/*
 * Parameterless request to /ffan/v1/member/isverify on the server API URL, parsed as
 * BaseErrorModel. It sets no HTTP method or callback itself and reads its API version from
 * ApiVersionProvider.
 */
package com.galvalio.account.h;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;

public class CheckVerifiedRequest extends ApiRequest<BaseErrorModel> {

    public  int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/isverify";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
}
