/*
 * Builds the request that lists the user's receive addresses. It is sent with method code 1 to the
 * RAddress path on the HTTPS API base, and the reply is parsed as ReceiveAddressReqResult.
 */
package com.galvalio.o2o.business.receiveaddress.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddressReqResult;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description: 收货地址(收货人)列表
 */

public class ReceiveAddressListRequest extends ApiRequest {
    
    public ReceiveAddressListRequest() {
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/wd/v1/RAddress";
    }
    
    @Override
    protected Class getResponseClass() {
        return ReceiveAddressReqResult.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The user id is fetched when the params are built, so the request uses whichever account
        // is current at that moment; the flag is a fixed 1.
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "flag", "1");
    }
    
}
