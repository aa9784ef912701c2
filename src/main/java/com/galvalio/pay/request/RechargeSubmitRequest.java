package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.ZhongyinTongCardRechargeModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Recharges the cloud pay card from a bank card; the result is the server's.
 */
public class RechargeSubmitRequest extends ZhongyinTongBaseRequest<ZhongyinTongCardRechargeModel> {

    private String amount;
    private String password;
    private String bankCardNo;

    public RechargeSubmitRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardRecharge";
    }

    @Override
    protected Class<ZhongyinTongCardRechargeModel> getResponseClass() {
        return ZhongyinTongCardRechargeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "OrderAmount", amount);
        checkNullAndSet(params, "payPwd", password);
        checkNullAndSet(params, "bankAcctId", bankCardNo);
    }

    public RechargeSubmitRequest setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public RechargeSubmitRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public RechargeSubmitRequest setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
        return this;
    }
}
