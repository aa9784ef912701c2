package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.BalanceSearchDistrictModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the provinces and cities of the withdraw bank branch.
 */
public class BalanceSearchDistrictRequest extends SimpleApiRequest<BalanceSearchDistrictModel> {

    private String deviceId;

    public BalanceSearchDistrictRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/citys";
    }

    @Override
    protected Class<BalanceSearchDistrictModel> getResponseClass() {
        return BalanceSearchDistrictModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "deviceId", deviceId);
    }

    public BalanceSearchDistrictRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
