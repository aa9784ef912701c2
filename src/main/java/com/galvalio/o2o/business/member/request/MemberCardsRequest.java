/*
 * Lists the user's member cards. setParams pulls the login token, platform user id, uid and phone
 * from the base class and WandaAccountManager, then adds size and isAll, which the caller may
 * override.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.MemberCardsResponseModel;
import com.mirero.account.WandaAccountManager;

/**
 * 
 *
 * 获取会员卡
 */
public class MemberCardsRequest extends ApiRequest<MemberCardsResponseModel> {

    /**
     * Without the setters, the request sends size=9 and isAll=0.
     */
    private int size = 9;
    private int all = 0;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v2/member/cards";
    }


    @Override
    protected Class<MemberCardsResponseModel> getResponseClass() {
        return MemberCardsResponseModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "phone", WandaAccountManager.getInstance().getUserPhone());
        params.put("size", size);
        // The all field is sent under the key isAll. Both ints go in through params.put directly
        // because, as primitives, they always have a value.
        params.put("isAll", all);
    }
    
    public MemberCardsRequest setSize(int size) {
        this.size = size;
        return this;
    }
    
    public MemberCardsRequest setAll(int all) {
        this.all = all;
        return this;
    }
}
