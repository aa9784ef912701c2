package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.BalanceWithDrawModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Withdraws pocket money (amount in fen) to a bank card; the pay password is checked by the server.
 */
public class BalanceWithdrawRequest extends SimpleApiRequest<BalanceWithDrawModel> {

    private String password;
    private int amount;
    private String cardId;
    private String cardType;
    private Integer cityCode;
    private String provinceCode;
    private String depositName;

    public BalanceWithdrawRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/withDraw";
    }

    @Override
    protected Class<BalanceWithDrawModel> getResponseClass() {
        return BalanceWithDrawModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "payPwd", password);
        checkNullAndSet(params, "amount", amount);
        checkNullAndSet(params, "cardId", cardId);
        checkNullAndSet(params, "cardType", cardType);
        checkNullAndSet(params, "bankCity", cityCode);
        checkNullAndSet(params, "provinceCode", provinceCode);
        checkNullAndSet(params, "bankName", depositName);
        checkNullAndSet(params, "puid", getPlatformUserId());
    }

    public BalanceWithdrawRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public BalanceWithdrawRequest setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public BalanceWithdrawRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public BalanceWithdrawRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public BalanceWithdrawRequest setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public BalanceWithdrawRequest setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public BalanceWithdrawRequest setDepositName(String depositName) {
        this.depositName = depositName;
        return this;
    }
}
