/*
 * Targets the reply-delete endpoint with method code 0 and reads only a BaseErrorModel. It has no
 * setters and no setParams override, so the request carries only parameters added by the inherited
 * ApiRequest code.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;

public class ReplyDeleteRequest extends ApiRequest<BaseErrorModel> {

    /**
     * constructor
     */
    public ReplyDeleteRequest(){
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/replyDelete";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }


}
