/*
 * Fetches the bank cards bound for parking payment. setMemberId supplies the user id that
 * setParams sends as memberId and returns this for chaining. If setMemberId is never called, the
 * value put is null.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.ParkingGetBankCardModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取停车缴费绑定的银行卡
 */
public class ParkingBankCardRequest extends ApiRequest<ParkingGetBankCardModel> {

    public ParkingBankCardRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion()
    {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl()
    {
        return getServerApiUrl() + "/pay/v2/bankCards";
    }

    @Override
    protected Class<ParkingGetBankCardModel> getResponseClass()
    {
        return ParkingGetBankCardModel.class;
    }

    public ParkingBankCardRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("memberId", memberId);
    }

    private String memberId; //用户uid
}
