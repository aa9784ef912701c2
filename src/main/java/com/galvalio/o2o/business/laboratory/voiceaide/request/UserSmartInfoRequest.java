/*
 * Fetches smart info for the signed-in user, whose id is part of the URL path, and parses
 * SmartInfoData; uid and memberId are also sent by the parent.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SmartInfoData;
import com.mirero.account.WandaAccountManager;

/**
 * 获取用户智能信息
 */

public class UserSmartInfoRequest extends AccountRequest<SmartInfoData> {

    public UserSmartInfoRequest() {
        setIsNeedToastError(false);
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        String userId = WandaAccountManager.getInstance().getUserId();
        // The id is formatted in with %s, so user "123" gives ".../smart/users/123/user" and a
        // null id becomes the text "null".
        return getServerApiUrl() + String.format("/innovation/v1/smart/users/%s/user", userId);
    }

    @Override
    protected Class<SmartInfoData> getResponseClass() {
        return SmartInfoData.class;
    }
}
