/*
 * Builds the request that marks one mail in the current user's inbox, addressing it by user id and
 * mail id in the path and sending mailStatus 1 as a parameter. Callers chain setMailId and
 * withDataCallback before the request runs, and the reply is parsed as BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 更新指定邮件的状态
 */
public class MailInboxStatusRequest extends ApiRequest<BaseErrorModel> {
    /**
     * Fills the second path segment. Set it through setMailId before getUrl runs, because %2$s
     * formats a null value as the text null.
     */
    private String mailId;

    public MailInboxStatusRequest() {
        setMethod(2);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/msgcenter/v1/mailInboxes/%1$s/%2$s", WandaAccountManager.getInstance().getUserId(), mailId);
    }

    public MailInboxStatusRequest setMailId(String mailId) {
        this.mailId = mailId;
        return this;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public MailInboxStatusRequest withDataCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("mailStatus", "1");
    }
}
