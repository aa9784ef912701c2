/*
 * Submits a withdrawal from the balance to a bank card using method code 1. Callers chain setters
 * for card, amount, bank name, province, city and pay password. setParams copies each into the
 * form along with the platform user id as puid, and the reply becomes PocketWithdrawModel.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.pocketmoney.model.PocketWithdrawModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 *    提现接口
 */
public class PocketWithdrawRequest extends SimpleApiRequest<PocketWithdrawModel> {

    private String riskStr;
    private String remark;
    private String cardId;
    /**
     * amount and bankCity are ints, so they default to 0 and are sent as 0 when their setters are
     * not called. No range is checked here.
     */
    private int amount;
    private String bankName;
    private String provinceCode;
    private int bankCity;
    private String payPwd;

    public PocketWithdrawRequest setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        return this;
    }

    public PocketWithdrawRequest setBankCity(int bankCity) {
        this.bankCity = bankCity;
        return this;
    }

    public PocketWithdrawRequest setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public PocketWithdrawRequest setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public PocketWithdrawRequest setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public PocketWithdrawRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public PocketWithdrawRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Base params go in first, then puid, which comes from getPlatformUserId() and not from a
        // setter.
        checkNullAndSet(params,"puid",getPlatformUserId());
        checkNullAndSet(params,"cardId",cardId);
        checkNullAndSet(params,"amount",amount);
        checkNullAndSet(params,"bankName",bankName);
        checkNullAndSet(params,"provinceCode",provinceCode);
        checkNullAndSet(params,"bankCity",bankCity);
        checkNullAndSet(params,"payPwd",payPwd);
        checkNullAndSet(params,"remark",remark);
        checkNullAndSet(params,"riskStr",riskStr);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/withDraw";
    }

    @Override
    protected Class<PocketWithdrawModel> getResponseClass() {
        return PocketWithdrawModel.class;
    }

    @Override
    public PocketWithdrawRequest setDataCallback(DataCallback<PocketWithdrawModel> dataCallback) {
        // Returns this type so that setDataCallback can be chained before build().
        super.setDataCallback(dataCallback);
        return this;
    }
}
