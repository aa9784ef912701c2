/*
 * Builds the PUT request to /ffan/v1/member/newpass on the server API URL that changes a member's
 * password, parsed as BaseErrorModel. Callers chain setOldPwd, setNewPwd and withCallback.
 * setParams first lets the member base add its fixed appid. It then adds the platform user id and
 * login token, read from the account manager at that moment, and the two passwords.
 */
package com.galvalio.account.h;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/***
 * 修改密码
 */
public class ChangePasswordRequest extends BaseMemberRequest<BaseErrorModel>{

    private String oldPwd;
    private String newPwd;

    public ChangePasswordRequest() {
        setMethod(2); // PUT
        setRiskControlStatus(true);
    }

    /**
     * This raw override routes into withCallback, which calls the superclass setter directly;
     * calling this.setDataCallback there would recurse endlessly.
     */
    public GsonRequestBuilder setDataCallback(DataCallback callback){
        return withCallback(callback);
    }

    public  int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/newpass";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public ChangePasswordRequest withCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public ChangePasswordRequest setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
        return this;
    }

    public ChangePasswordRequest setNewPwd(String newPwd) {
        this.newPwd = newPwd;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params, "oldPwd", oldPwd);
        checkNullAndSet(params, "newPwd", newPwd);
    }
}
