/*
 * Base for requests that expect a StatusModel reply and use the shared API version and the bare
 * HTTPS API URL. Its setParams adds appid directly, plus uid and loginToken from the account
 * manager through checkNullAndSet. Subclasses extend the URL and call super.setParams first so
 * these common fields are included.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 请求基类，提供http基本信息
 */
public class AppBaseRequest extends ApiRequest<StatusModel> {
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl();
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("appid", appId);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "loginToken", WandaAccountManager.getInstance().getLoginToken());
    }

    private String appId = "YOUR_APP_ID";
}
