/*
 * Base for the lottery API requests: each subclass gets the shared API version and has the current
 * user's id and phone added to its parameters.
 */
package com.galvalio.o2o.business.lottery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public abstract class LotteryBaseRequest<T> extends ApiRequest<T> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Calling super first lets ApiRequest add its own parameters, and uid and phone are then
        // put on top.
        super.setParams(params);
        
        params.put("uid", WandaAccountManager.getInstance().getUserId());
        params.put("phone", WandaAccountManager.getInstance().getUserPhone());
        
    }
}
