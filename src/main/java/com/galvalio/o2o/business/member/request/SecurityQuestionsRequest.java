/*
 * Fetches the security questions for a card holder, keyed only by the mobile number the caller
 * supplies. The reply is parsed as SecurityQuestionsModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.SecurityQuestionsModel;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 获取卡的安全问题
 * 
 */
public class SecurityQuestionsRequest extends ApiRequest<SecurityQuestionsModel> {

    /**
     * The field is public, so it can be assigned directly or through setMobile. Either way,
     * setParams reads whatever value it holds when the request is assembled.
     */
    public String mobile;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public SecurityQuestionsRequest() {
        setMethod(0);
    }

    public SecurityQuestionsRequest withDataCallback(DataCallback<SecurityQuestionsModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/securityquestion";
    }

    public SecurityQuestionsRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
    
    @Override
    protected Class<SecurityQuestionsModel> getResponseClass() {
        return SecurityQuestionsModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // FFMemberRequestBuilder reads the phone from WandaAccountManager, but here it is not, so
        // the value stays null unless the caller sets it.
        checkNullAndSet(params, "mobile", mobile);
    }

}
