/*
 * POST request to the account service at AccountConfig's host plus the verify-consolidate path,
 * returning a PwidListModel. Fields are set through void setters, not a chain, before
 * withCallback. setParams then hands mobile, puid, password, payPwd and idNumber to putIfPresent
 * after the AccountRequest parameters.
 */
package com.galvalio.account.h;

import com.galvalio.account.model.PwidListModel;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/***
 * 用户校验数据接口
 */
public class VerifyRequestBuilder2 extends AccountRequest<PwidListModel> {


    private String mobile;
    private String puid;
    private String password;
    private String payPwd;
    private String idNumber;

    public VerifyRequestBuilder2() {
        this.setMethod(1); // POST
    }

    @Override
    protected String getUrl() {
        // The host comes from AccountConfig on every call and is shared with ResetPasswordRequest,
        // which uses the consolidate-account path instead.
        return AccountConfig.getEnvironmentApiHost() + AccountConfig.verifyConsolidatePath;
    }

    @Override
    protected Class<PwidListModel> getResponseClass() {
        return PwidListModel.class;
    }

    public VerifyRequestBuilder2 withCallback(DataCallback<PwidListModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    /**
     * This raw override delegates to withCallback, whose super.setDataCallback call keeps the two
     * from calling each other endlessly.
     */
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withCallback(callback);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        putIfPresent(params, "mobile", mobile);
        putIfPresent(params, "puid", puid);
        putIfPresent(params, "password", password);
        putIfPresent(params, "payPwd", payPwd);
        putIfPresent(params, "idNumber", idNumber);
    }

    /**
     * Returns void, unlike the chainable ApiRequest-based setters elsewhere in this package.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


}
