/*
 * Requests a user's shake win records on the v1 path, with method code 0. It sends the base-class
 * uid under the key uid and a limit that nothing in the class changes from 100. Apart from the
 * path and the base address getter, its params match the beacon history request.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeHistoryRequestModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 历史中奖信息RequestBuilder
 *
 */
public class ShakeHistoryRequest extends ApiRequest<ShakeHistoryRequestModel> {

    private final String uidKey = "uid";
    private final String limitKey = "limit";

    private int limit = 100;

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/shake/v1/lottery/userWinRecord";
    }

    @Override
    protected Class<ShakeHistoryRequestModel> getResponseClass() {
        return ShakeHistoryRequestModel.class;
    }

    public ShakeHistoryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, uidKey, getUid());
        checkNullAndSet(params, limitKey, limit);
    }

}
