/*
 * Request for a user's beacon shake win records, using method code 0 and the plain base address.
 * It sends the base-class user id under the key uid and a limit under the key limit.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeHistoryRequestModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取Beacon摇一摇中奖历史信息的接口
 */
public class BeaconShakeHistoryRequest extends ApiRequest<ShakeHistoryRequestModel> {

    private final String uidKey = "uid";
    private final String limitKey = "limit";

    /**
     * Stays 100, because nothing in the class assigns it after construction.
     */
    private int limit = 100;

    public BeaconShakeHistoryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/beaconshake/v2/lottery/userWinRecord";
    }

    @Override
    protected Class<ShakeHistoryRequestModel> getResponseClass() {
        return ShakeHistoryRequestModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, uidKey, getUid());
        checkNullAndSet(params, limitKey, limit);
    }

}
