/*
 * Targets the comment-delete endpoint with method code 1 and reads a BaseErrorModel. It adds no
 * parameters of its own, so only what the inherited ApiRequest.setParams supplies is sent.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;

public class CommentDeleteRequest extends ApiRequest<BaseErrorModel> {

    /**
     * constructor
     */
    public CommentDeleteRequest(){
        this.setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/commentDelete";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }


}
