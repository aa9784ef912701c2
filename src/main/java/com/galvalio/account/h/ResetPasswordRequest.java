/*
 * POST request to the account service, with host and consolidate-account path taken from
 * AccountConfig, returning a NewPwidResponseModel. Its setters return void, so fields are set one
 * by one before withCallback. setParams then puts all five keys without checking for null.
 */
package com.galvalio.account.h;

import com.galvalio.account.model.NewPwidResponseModel;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.request.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ResetPasswordRequest extends AccountRequest<NewPwidResponseModel> {
    private String mobile;
    private String puid;
    private String password;
    private String payPwd;
    private String pwidList;

    public ResetPasswordRequest() {
        this.setMethod(1); // POST
    }


    /**
     * This raw override delegates to withCallback, which uses the superclass setter, so it cannot
     * call itself.
     */
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withCallback(callback);
    }

    @Override
    protected Class<NewPwidResponseModel> getResponseClass() {
        return NewPwidResponseModel.class;
    }

    @Override
    protected String getUrl() {
        // The host is fetched from AccountConfig on each call rather than cached in the request.
        return AccountConfig.getEnvironmentApiHost() + AccountConfig.consolidateAccountPath;
    }

    public ResetPasswordRequest withCallback(DataCallback<NewPwidResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // An unset field is passed to put as null rather than skipped.
        params.put("mobile", mobile);
        params.put("puid", puid);
        params.put("password", password);
        params.put("payPwd", payPwd);
        params.put("pwidList", pwidList);
    }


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

    public void setPwidList(String pwidList) {
        this.pwidList = pwidList;
    }
}
