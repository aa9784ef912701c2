/*
 * Unbinds a card through the shared card onlinePay endpoint with the unbindCard action and parses
 * the reply into OnlineRechargeUnbindModel. Card number and type are the only caller inputs, set
 * through chained setters before the request is built.
 */
package com.galvalio.ps.sub.onlinerecharge.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeUnbindModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 解绑
 */
public class UnbindCardRequest extends ApiRequest<OnlineRechargeUnbindModel>{

    private String cardNo;
    private String cardType;

    public UnbindCardRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/ffan/v1/card/onlinePay" ;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params param) {
        super.setParams(param);
        // Beyond the base parameters, only the action, card number and card type are sent; no
        // phone or city goes with the unbind.
        checkNullAndSet(param, "action", "unbindCard");
        checkNullAndSet(param, "cardNo", cardNo);
        checkNullAndSet(param, "cardType", cardType);
    }

    @Override
    protected Class<OnlineRechargeUnbindModel> getResponseClass() {
        return OnlineRechargeUnbindModel.class;
    }



    public UnbindCardRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public UnbindCardRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

}
