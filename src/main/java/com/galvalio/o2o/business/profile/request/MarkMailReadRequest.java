/*
 * Updates the read status of the user's mail, with the user id appended to the path, no extra
 * parameters, and the reply parsed into BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 
 * @功能 更新信箱的已读状态
 */
public class MarkMailReadRequest extends ApiRequest<BaseErrorModel> {
    public MarkMailReadRequest() {
        setMethod(2);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // With user id 123 the path ends /msgcenter/v1/mailReadstatus/123.
        return getServerApiUrl() + "/msgcenter/v1/mailReadstatus/" + WandaAccountManager.getInstance().getUserId();
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
}
