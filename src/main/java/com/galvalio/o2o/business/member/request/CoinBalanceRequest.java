/*
 * Reads the whale-coin balance. There are no caller settings: setParams sends a fixed key together
 * with the platform login token, which it reads straight from WandaAccountManager rather than from
 * the base class helper.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.CoinBalanceModel;
import com.mirero.account.WandaAccountManager;

/**
 * 查看鲸币余额
 *
 */
public class CoinBalanceRequest extends ApiRequest<CoinBalanceModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public CoinBalanceRequest() {
        setMethod(0);
    }
    
    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/whalecoin";
    }

    @Override
    protected Class<CoinBalanceModel> getResponseClass() {
        return CoinBalanceModel.class;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The key value is the constant string "1" on every call.
        checkNullAndSet(params, "key", "1");
        checkNullAndSet(params, "ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }

}
