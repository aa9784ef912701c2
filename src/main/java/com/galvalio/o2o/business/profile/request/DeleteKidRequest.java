/*
 * Removes one child record: setKidId picks the child, both ids go into the URL path, nothing is
 * added to the params, and the reply parses into KidsRemoteModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.account.h.BaseMemberRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.profile.model.KidsRemoteModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 删除小孩接口的请求模型和请求的参数设置。
 */
public class DeleteKidRequest extends BaseMemberRequest<KidsRemoteModel> {

    /**
     * 0 until setKidId is called, then sent in the path as is.
     */
    private int kidId;

    public DeleteKidRequest() {
        setMethod(3);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Uses the account manager's user id rather than getUid; with user id 123 and kidId 7 the
        // path ends /ucenter/v2/users/123/kids/7.
        return getServerApiUrl()
                + String.format("/ucenter/v2/users/%1$s/kids/%2$s", WandaAccountManager.getInstance().getUserId(), kidId);
    }

    public DeleteKidRequest setKidId(int kidId) {
        this.kidId = kidId;
        return this;
    }

    @Override
    protected Class<KidsRemoteModel> getResponseClass() {
        return KidsRemoteModel.class;
    }

    public DeleteKidRequest setResponseCallback(DataCallback<KidsRemoteModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
