/*
 * Describes a publish-comment call to the pangu commentPublish endpoint, with the reply parsed
 * into Home2ReleaseCommentResponseModel; it has no fields and no setParams override, so
 * SocialRequests.publishComment supplies content, blogId and puid through addExtraParams.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.Home2ReleaseCommentResponseModel;

public class Home2ReleaseCommentRequest extends ApiRequest<Home2ReleaseCommentResponseModel> {

    public Home2ReleaseCommentRequest() {
        super();
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/commentPublish";
    }

    @Override
    protected Class<Home2ReleaseCommentResponseModel> getResponseClass() {
        return Home2ReleaseCommentResponseModel.class;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}
