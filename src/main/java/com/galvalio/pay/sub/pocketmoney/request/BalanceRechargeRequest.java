/*
 * Sends a balance recharge using method code 1. The caller sets amount, card, device id and pay
 * password through chained setters. setParams copies each field into the form and adds the
 * platform user id under both puid and uid. The reply is parsed into a BalanceRechargeModel for
 * the data callback.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.pocketmoney.model.BalanceRechargeModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Desc 充值接口
 *
 */
public class BalanceRechargeRequest extends SimpleApiRequest<BalanceRechargeModel> {

    private String activityId;
    /**
     * A primitive, so it is 0 unless setAmount is called; it is sent as given, with no scaling
     * here.
     */
    private int amount;
    private String cardId;
    private String validateCode;
    private String billOutOrderNo;
    private String riskStr;
    private String remark;
    private String payPwd;
    private String deviceId;

    public BalanceRechargeRequest setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        return this;
    }

    /**
     * Alias for setPayPwd; both write the same field.
     */
    public BalanceRechargeRequest setPassword(String password) {
        return setPayPwd(password);
    }

    public BalanceRechargeRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public BalanceRechargeRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public BalanceRechargeRequest setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public BalanceRechargeRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base params go in first, then this request's fields.
        super.setParams(params);
        checkNullAndSet(params,"puid",getPlatformUserId());
        checkNullAndSet(params,"activityId",activityId);
        // amount is boxed from an int, so it is never null at this point.
        checkNullAndSet(params,"amount",amount);
        checkNullAndSet(params,"cardId",cardId);
        checkNullAndSet(params,"validateCode",validateCode);
        checkNullAndSet(params,"billOutOrderNo",billOutOrderNo);
        checkNullAndSet(params,"riskStr",riskStr);
        checkNullAndSet(params,"remark",remark);
        checkNullAndSet(params,"remark",remark);
        checkNullAndSet(params,"uid",getPlatformUserId());
        checkNullAndSet(params,"deviceId",deviceId);
        checkNullAndSet(params,"payPwd",payPwd);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/recharge";
    }

    @Override
    protected Class<BalanceRechargeModel> getResponseClass() {
        return BalanceRechargeModel.class;
    }

    @Override
    public BalanceRechargeRequest setDataCallback(DataCallback<BalanceRechargeModel> dataCallback) {
        // Returns this type so that the callback setter can be chained before build().
        super.setDataCallback(dataCallback);
        return this;
    }
}
