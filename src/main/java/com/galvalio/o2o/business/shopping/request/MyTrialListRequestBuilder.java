/*
 * Builds the request for the current user's trial list and parses the reply into
 * MyTrialListResponseModel. It sends the page index, page size and status given by the caller
 * together with the user id taken from the base class. The setters return this so they can be
 * chained before sending, and any field left unset stays null.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.MyTrialListResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyTrialListRequestBuilder extends ApiRequest<MyTrialListResponseModel> {
    /**
     * Paging values are held as strings and passed on without any conversion to numbers.
     */
    private String pageIndex;
    private String pageSize;
    private String status;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/v1/trial/myTrialList";
    }

    @Override
    protected Class<MyTrialListResponseModel> getResponseClass() {
        return MyTrialListResponseModel.class;
    }

    public MyTrialListRequestBuilder setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public MyTrialListRequestBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MyTrialListRequestBuilder setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters are added first, then the three caller values and the uid read at
        // build time.
        super.setParams(params);
        checkNullAndSet(params, "pageIndex", pageIndex);
        checkNullAndSet(params, "pageSize", pageSize);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "status", status);
    }
}
