/*
 * Builds the request for the user's signed list filtered by tab type and parses the reply into
 * MyTrialListResponseModel. It sends the tab type and paging values. User fields are added only
 * while an account is logged in, so a logged-out request carries just the tab and paging keys.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.MyTrialListResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class TrialListByStatusRequestBuilder extends ApiRequest<MyTrialListResponseModel> {
    private String pageIndex;
    private String pageSize;
    private String tabType;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/finefood/v1/mySignDishes";
    }

    @Override
    protected Class<MyTrialListResponseModel> getResponseClass() {
        return MyTrialListResponseModel.class;
    }

    public TrialListByStatusRequestBuilder setTabType(String tabType) {
        this.tabType = tabType;
        return this;
    }

    public TrialListByStatusRequestBuilder setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }
    
    public TrialListByStatusRequestBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "tab_type", tabType);
        checkNullAndSet(params, "pageIndex", pageIndex);
        checkNullAndSet(params, "pageSize", pageSize);
        // Login state is checked at build time. When logged out, uid, puid and mobile are all left
        // out. When logged in, the phone number comes from the account manager, while uid and puid
        // come from the base class.
        if(WandaAccountManager.getInstance().isLogin()) { //已登录时附带用户信息
            checkNullAndSet(params, "uid", getUid());
            checkNullAndSet(params, "puid", getPlatformUserId());
            checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
        }
    }

}
