/*
 * Fetches the user's coin account on the v2 account path, adding only the login token from the
 * inherited getter to the base parameters, and parses the reply into CourtesyAccountResultModel.
 * It keeps no state and has no callback override, so callers use the inherited setDataCallback.
 */
package com.galvalio.o2o.business.coin.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coin.model.CourtesyAccountResultModel;

public class CourtesyAccountRequest extends ApiRequest<CourtesyAccountResultModel>{

    /**
     * API具体路径URL
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/member/whalecoin/account";
    }

    /**
     * 对应URL返回的Model类型
     */
    @Override
    protected Class<CourtesyAccountResultModel> getResponseClass() {
        return CourtesyAccountResultModel.class;
    }

    /**
     * 设置请求方式GET/POST
     */
    public CourtesyAccountRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);

        checkNullAndSet(params, "ploginToken", getPlatformLoginToken());
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}
