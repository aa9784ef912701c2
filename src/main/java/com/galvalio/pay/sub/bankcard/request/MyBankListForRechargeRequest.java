/*
 * Fetches a MyBankListForRechargeModel from /ocard-xapi/v1/balance/bankCards with method code 0.
 * It sends uid from getUid and the int cardType.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyBankListForRechargeRequest extends SimpleApiRequest<MyBankListForRechargeModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public MyBankListForRechargeRequest() {
        setMethod(0);
    }

    /**
     * 卡类型
     */
    private int cardType;

    /**
     * Returns this, as setDataCallback below does, so both calls can be chained in one expression.
     */
    public MyBankListForRechargeRequest setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/bankCards";
    }

    @Override
    protected Class<MyBankListForRechargeModel> getResponseClass() {
        return MyBankListForRechargeModel.class;
    }

    @Override
    public MyBankListForRechargeRequest setDataCallback(DataCallback<MyBankListForRechargeModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "cardType", cardType);
    }
}
