/*
 * Fetches the growth-value history page by page. uid, page and limit come from chained setters,
 * setParams reads the login token from WandaAccountManager, and the reply is parsed as
 * GrowthRecordDataModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.GrowthRecordDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 成长值明细接口
 */
public class GrowthRecordRequestBuilder extends ApiRequest<GrowthRecordDataModel> {

    private String uid;
    /**
     * page and limit have no defaults other than 0. If neither is set, the request carries page=0
     * and limit=0, so callers should set both.
     */
    private int page;
    private int limit;

    public GrowthRecordRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + String.format("/ffan/v1/member/growthList",
                WandaAccountManager.getInstance().getUserId());
    }

    @Override
    protected Class<GrowthRecordDataModel> getResponseClass() {
        return GrowthRecordDataModel.class;
    }

    public GrowthRecordRequestBuilder withDataCallback(DataCallback<GrowthRecordDataModel> callback) {
        this.setDataCallback(callback);
        
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", uid);
        // page and limit go in through params.put directly, while uid passes through
        // checkNullAndSet.
        params.put("page", page);
        params.put("limit", limit);
        // This key receives WandaAccountManager's getLoginToken value, not the
        // getPlatformLoginToken helper that sibling requests use for pLoginToken.
        params.put("pLoginToken", WandaAccountManager.getInstance().getLoginToken());
    }

    public GrowthRecordRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public GrowthRecordRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public GrowthRecordRequestBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
