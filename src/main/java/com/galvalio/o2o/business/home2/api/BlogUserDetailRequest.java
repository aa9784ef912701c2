/*
 * Builds a request that fetches a user's detail for a given host puid, parsed into
 * BlogUserDetailModel. The caller sets hostPuid through the chained setter before building, and
 * setParams copies it into the request parameters.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.BlogUserDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BlogUserDetailRequest extends ApiRequest<BlogUserDetailModel> {

    /**
     * constructor
     */
    public BlogUserDetailRequest(){
        this.setMethod(0);
    }

    public BlogUserDetailRequest setHostPuid(String hostPuid) {
        this.hostPuid = hostPuid;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/user";
    }

    @Override
    protected Class<BlogUserDetailModel> getResponseClass() {
        return BlogUserDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "hostPuid", hostPuid);
    }

    /**
     * Starts as an empty string, so a request built without setHostPuid still passes a non-null
     * hostPuid.
     */
    private String hostPuid = "";
}
