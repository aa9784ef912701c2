/*
 * Requests a recharge of an online card through the shared card onlinePay endpoint with the
 * rechargeCard action and parses the reply into OnlineRechargeCardRechargeModel. The caller sets
 * only the amount and the order number. City, phone and uid come from the settings, the account
 * manager and the base class when setParams runs.
 */
package com.galvalio.ps.sub.onlinerecharge.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardRechargeModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 在线卡充值
 */
public class CardRechargeRequest extends ApiRequest<OnlineRechargeCardRechargeModel>{

    /**
     * The amount is kept and sent as a String, so its format is whatever the caller passes.
     */
    private String tranAmount;
    private String orderNo;

    public CardRechargeRequest() {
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
        checkNullAndSet(param, "action", "rechargeCard");
        // The city comes from the bus card settings' entry city rather than from a setter, so it
        // reflects that setting at send time.
        checkNullAndSet(param, "cityId", BusCardSettings.getInstance().getEntryCityId());
        checkNullAndSet(param, "tranAmount", tranAmount);
        checkNullAndSet(param, "orderNo", orderNo);
        checkNullAndSet(param, "mobileNo", WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(param, "uid", getUid());

    }

    @Override
    protected Class<OnlineRechargeCardRechargeModel> getResponseClass() {
        return OnlineRechargeCardRechargeModel.class;
    }


    public CardRechargeRequest setOrderNo(String orderNo) {

        this.orderNo = orderNo;
        return this;
    }

    public CardRechargeRequest setTranAmount(String tranAmount) {

        this.tranAmount = tranAmount;
        return this;
    }
}
