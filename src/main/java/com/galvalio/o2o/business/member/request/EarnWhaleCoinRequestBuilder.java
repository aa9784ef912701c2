/*
 * Reports a whale-coin earning action. Every value sent (puid, login token, itemId, siedc,
 * devInfo) comes from the chained setters rather than from the account helpers, so the caller must
 * gather all of them before the request goes out. The ApiRequest base pulls them in through
 * setParams and parses the reply as EarnWhaleCoinResultModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.EarnWhaleCoinResultModel;
import com.mirero.rpc.http.callback.DataCallback;

public class EarnWhaleCoinRequestBuilder extends ApiRequest<EarnWhaleCoinResultModel> {

    private String puid;
    private String ploginToken;
    private String itemId;
    private String siedc;
    private String devInfo;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public EarnWhaleCoinRequestBuilder() {
        setMethod(1);
    }

    /**
     * The return type is the wider ApiRequest, so the EarnWhaleCoinRequestBuilder setters cannot
     * be chained after this call without a cast. Set the fields first and attach the callback
     * last.
     */
    public ApiRequest withDataCallback(DataCallback<EarnWhaleCoinResultModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/whalecoin/earn";
    }

    @Override
    protected Class<EarnWhaleCoinResultModel> getResponseClass() {
        return EarnWhaleCoinResultModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);

        // All five fields start as null and are handed to checkNullAndSet in this fixed order.
        checkNullAndSet(params, "puid", puid);
        checkNullAndSet(params, "ploginToken", ploginToken);
        checkNullAndSet(params, "itemId", itemId);
        checkNullAndSet(params, "siedc", siedc);
        checkNullAndSet(params, "devInfo", devInfo);
    }

    public EarnWhaleCoinRequestBuilder setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    public EarnWhaleCoinRequestBuilder setPloginToken(String ploginToken) {
        this.ploginToken = ploginToken;
        return this;
    }

    public EarnWhaleCoinRequestBuilder setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public EarnWhaleCoinRequestBuilder setSiedc(String siedc) {
        this.siedc = siedc;
        return this;
    }
    
    public EarnWhaleCoinRequestBuilder setDevInfo(String devInfo) {
        this.devInfo = devInfo;
        return this;
    }
    
}
