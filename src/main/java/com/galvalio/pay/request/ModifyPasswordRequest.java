package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Changes the cloud pay card trade password; the server checks the old one.
 */
public class ModifyPasswordRequest extends ZhongyinTongBaseRequest<BaseErrorModel> {

    private String oldPassword;
    private String newPassword;
    private String renewPassword;

    public ModifyPasswordRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/changePasswd";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "oldPass", oldPassword);
        checkNullAndSet(params, "newPass", newPassword);
        checkNullAndSet(params, "newPassRe", renewPassword);
    }

    public ModifyPasswordRequest setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public ModifyPasswordRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public ModifyPasswordRequest setRenewPassword(String renewPassword) {
        this.renewPassword = renewPassword;
        return this;
    }
}
