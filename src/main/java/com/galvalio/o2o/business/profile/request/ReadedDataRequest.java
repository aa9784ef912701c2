/*
 * Fetches read-state data for a brand by sending brandId and userId to a fixed path, and parses
 * the reply as ReadedDataModel. Both values come from the chaining setters and are passed to
 * checkNullAndSet when the parameters are built.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.ReadedDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 请求品牌已读数据
 */
public class ReadedDataRequest extends ApiRequest<ReadedDataModel> {

    /**
     * Unlike the other requests here, the user id does not come from the account manager. The
     * caller must supply it through setUserId.
     */
    private String brandId;
    private String userId;

    public ReadedDataRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/sample/v1/brandReaded";
    }

    @Override
    protected Class<ReadedDataModel> getResponseClass() {
        return ReadedDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "userId", userId);
    }
    
    public ReadedDataRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }
    
    public ReadedDataRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
