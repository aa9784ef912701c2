/*
 * Asks the shared card onlinePay endpoint for a card's balance with the cardBalance action and
 * parses the reply into OnlineRechargeBalanceModel. Card number and type come from chained
 * setters; the phone number is looked up from the account manager when setParams runs.
 */
package com.galvalio.ps.sub.onlinerecharge.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeBalanceModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 查询在线卡简版余额
 */
public class CardBalanceRequest extends ApiRequest<OnlineRechargeBalanceModel>{

    private String cardNo;
    private String cardType;

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    public CardBalanceRequest() {
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/ffan/v1/card/onlinePay" ;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params param) {
        super.setParams(param);
        // All the request classes here post to the same URL, so this action value is what asks the
        // server for a balance.
        checkNullAndSet(param, "action", "cardBalance");
        checkNullAndSet(param, "cardNo", cardNo);
        checkNullAndSet(param, "cardType", cardType);
        checkNullAndSet(param, "mobileNo", WandaAccountManager.getInstance().getUserPhone());
    }

    @Override
    protected Class<OnlineRechargeBalanceModel> getResponseClass() {
        return OnlineRechargeBalanceModel.class;
    }

    public CardBalanceRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public CardBalanceRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }
}
