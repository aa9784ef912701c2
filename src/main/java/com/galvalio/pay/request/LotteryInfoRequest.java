package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.LotteryGetInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the lottery activity of a store for the given business source.
 */
public class LotteryInfoRequest extends SimpleApiRequest<LotteryGetInfoModel> {

    private String storeId;
    private String bizSource;

    public LotteryInfoRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/mop/v1/app/lottery/activity";
    }

    @Override
    protected Class<LotteryGetInfoModel> getResponseClass() {
        return LotteryGetInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "bizSource", bizSource);
    }

    public LotteryInfoRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public LotteryInfoRequest setBizSource(String bizSource) {
        this.bizSource = bizSource;
        return this;
    }
}
