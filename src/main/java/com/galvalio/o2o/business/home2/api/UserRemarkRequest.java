/*
 * Sends a remark nickname for the user given as hostPuid and reads back a BaseErrorModel status.
 * Both values come from the chained setters and are read in setParams, so they must be set before
 * the request is built.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class UserRemarkRequest extends ApiRequest<BaseErrorModel> {
    private String hostPuid;
    private String remarkNickname;

    public UserRemarkRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/user/remark";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public UserRemarkRequest setHostPuid(String hostPuid) {
        this.hostPuid = hostPuid;
        return this;
    }

    public UserRemarkRequest setRemarkNickname(String remarkNickname) {
        this.remarkNickname = remarkNickname;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Unlike UserBackgroundRequest, this request adds no id of the logged-in account; the only
        // values sent are the two fields.
        checkNullAndSet(params, "hostPuid", hostPuid);
        checkNullAndSet(params, "remarkNickname", remarkNickname);
    }
}
