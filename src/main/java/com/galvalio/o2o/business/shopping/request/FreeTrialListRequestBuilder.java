/*
 * Builds the paged request for the trial application list, read into FreeTrialListResponseModel.
 * The caller chains in the page index and size, and every build sends them with the user id.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FreeTrialListRequestBuilder extends ApiRequest<FreeTrialListResponseModel> {
    
    /**
     * Page values are kept as strings and passed through without parsing, so the caller chooses
     * their form, for example "1" and "20".
     */
    private String pageIndex;
    private String pageSize;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/v1/trial/trialApplyList";
    }

    @Override
    protected Class<FreeTrialListResponseModel> getResponseClass() {
        return FreeTrialListResponseModel.class;
    }

    public FreeTrialListRequestBuilder setPageIndex(String index) {
        this.pageIndex = index;
        return this;
    }
    
    public FreeTrialListRequestBuilder setPageSize(String size) {
        this.pageSize = size;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pageIndex", pageIndex);
        checkNullAndSet(params, "pageSize", pageSize);
        // uid is added without an isLogin check.
        checkNullAndSet(params, "uid", getUid());
    }
}
