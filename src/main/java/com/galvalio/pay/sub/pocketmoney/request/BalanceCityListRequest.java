/*
 * Requests the list of cities for the balance card, sending the user id and an optional device id.
 * The reply is parsed into a BalanceSearchDistrictModel and handed to the data callback.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.BalanceSearchDistrictModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Desc 掌上绿卡开通城市列表
 *
 */
public class BalanceCityListRequest extends SimpleApiRequest<BalanceSearchDistrictModel> {

    private String deviceId;

    public BalanceCityListRequest() {
        // Method code 0, the same code the other query requests here use. The pay, recharge,
        // withdraw and verify requests use 1.
        setMethod(0);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        // deviceId stays null unless setDeviceId is called before the params are built.
        checkNullAndSet(params, "deviceId", deviceId);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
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
    public BalanceCityListRequest setDataCallback(DataCallback<BalanceSearchDistrictModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
}
