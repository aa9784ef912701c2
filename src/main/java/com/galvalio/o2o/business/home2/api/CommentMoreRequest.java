/*
 * Fetches a further page of comments as Home2CommentListResponseModel from the commentMore
 * endpoint using method code 0. There are no setters and no setParams override, so the request
 * carries only the parameters ApiRequest adds.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.Home2CommentListResponseModel;

public class CommentMoreRequest extends ApiRequest<Home2CommentListResponseModel> {

    /**
     * constructor
     */
    public CommentMoreRequest(){
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/commentMore";
    }

    @Override
    protected Class<Home2CommentListResponseModel> getResponseClass() {
        return Home2CommentListResponseModel.class;
    }

}
