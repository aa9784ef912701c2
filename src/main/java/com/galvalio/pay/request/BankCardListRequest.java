package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Lists the user's bound bank cards for recharging and withdrawing, with their recharge limits.
 * The query type narrows the cards (2 for the cards usable for recharge); unset sends none.
 */
public class BankCardListRequest extends SimpleApiRequest<MyBankListResultForRechargeModel> {

    private Integer queryType;

    public BankCardListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/bankCards";
    }

    @Override
    protected Class<MyBankListResultForRechargeModel> getResponseClass() {
        return MyBankListResultForRechargeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "queryType", queryType);
    }

    public BankCardListRequest setQueryType(int queryType) {
        this.queryType = queryType;
        return this;
    }

    public BankCardListRequest setType(int type) {
        return setQueryType(type);
    }

    public BankCardListRequest setCardType(int cardType) {
        return setQueryType(cardType);
    }
}
