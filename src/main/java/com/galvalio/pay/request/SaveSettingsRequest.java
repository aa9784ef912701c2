package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Saves the password-free payment settings; the server checks the pay password.
 */
public class SaveSettingsRequest extends SimpleApiRequest<BaseErrorModel> {

    private String limitAmount;
    private int noPwdStatus;
    private String payScope;
    private String password;

    public SaveSettingsRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/payScopes";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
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

    public SaveSettingsRequest setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
        return this;
    }

    public SaveSettingsRequest setNoPwdStatus(int noPwdStatus) {
        this.noPwdStatus = noPwdStatus;
        return this;
    }

    public SaveSettingsRequest setPayScope(String payScope) {
        this.payScope = payScope;
        return this;
    }

    public SaveSettingsRequest setPassword(String password) {
        this.password = password;
        return this;
    }
}
