/*
 * Requests the feed at feed/me for the current account, parsing the reply as HomeFeedsMeModel. It
 * overrides getUrl with a fixed path instead of getPath, keeps BaseHomeRequest's common parameters
 * and adds hostPuid.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home2.model.HomeFeedsMeModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * feedme
 */
public class FeedMeRequest extends BaseHomeRequest<HomeFeedsMeModel> {

    private String puid = "";

    public FeedMeRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/feed/me";
    }

    @Override
    protected Class<HomeFeedsMeModel> getResponseClass() {
        return HomeFeedsMeModel.class;
    }

    /**
     * Returns this so setter calls can be chained.
     */
    public FeedMeRequest setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // hostPuid is the account manager's platform user id, set through checkNullAndSet after
        // the base parameters.
        checkNullAndSet(params,"hostPuid",WandaAccountManager.getInstance().getPlatformUserId());
    }
}
