/*
 * Describes a query to the member endpoint of the pangu API, with the response parsed into
 * Home2MemberDataModel; the caller sets the host puid before building, and setParams adds it on
 * top of the base parameters.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.Home2MemberDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 用户信息请求
 */
public class Home2MemberRequest extends ApiRequest<Home2MemberDataModel> {

    /**
     * 宿主puid
     */
    private String hostPuid = "";

    public Home2MemberRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/member";
    }

    @Override
    protected Class<Home2MemberDataModel> getResponseClass() {
        return Home2MemberDataModel.class;
    }

    /**
     * Returns this so calls can be chained before build(); until it is called the field keeps its
     * empty-string starting value rather than null.
     */
    public Home2MemberRequest setHostPuid(String hostPuid) {
        this.hostPuid = hostPuid;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "hostPuid", hostPuid);
    }
}
