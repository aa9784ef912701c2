package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.AmountLevelModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the selectable password-free amount levels.
 */
public class AmountLevelRequest extends SimpleApiRequest<AmountLevelModel> {

    private String limitAmount;
    private int noPwdStatus;
    private String payScope;
    private String password;

    public AmountLevelRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/amountLevels";
    }

    @Override
    protected Class<AmountLevelModel> getResponseClass() {
        return AmountLevelModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "limitAmount", limitAmount);
        checkNullAndSet(params, "noPwdStatus", noPwdStatus);
        checkNullAndSet(params, "payScope", payScope);
        checkNullAndSet(params, "payPwd", password);
    }

    public AmountLevelRequest setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
        return this;
    }

    public AmountLevelRequest setNoPwdStatus(int noPwdStatus) {
        this.noPwdStatus = noPwdStatus;
        return this;
    }

    public AmountLevelRequest setPayScope(String payScope) {
        this.payScope = payScope;
        return this;
    }

    public AmountLevelRequest setPassword(String password) {
        this.password = password;
        return this;
    }
}
