/*
 * Checks the user's card membership by searching on the signed-in phone number. setParams sends
 * that number as keyword, a keywordType code of 2 and the platform login token; the request takes
 * no caller input.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.MemberCardCheckModel;
import com.mirero.account.WandaAccountManager;

/**
 * 获取卡会员情况
 * 
 */
public class MemberCardCheckRequestBuilder extends ApiRequest<MemberCardCheckModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public MemberCardCheckRequestBuilder() {
        setMethod(0);
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/userplatform";
    }

    /**
     * The return type is a raw Class, but the value returned is MemberCardCheckModel.class, which
     * matches the type parameter.
     */
    @Override
    protected Class getResponseClass() {
        return MemberCardCheckModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        params.put("keyword", WandaAccountManager.getInstance().getUserPhone());
        params.put("keywordType", String.valueOf(2));
        params.put("pLoginToken", getPlatformLoginToken());
    }

}
