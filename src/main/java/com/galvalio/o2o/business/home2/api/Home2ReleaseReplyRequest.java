/*
 * Describes a publish-reply call to the pangu replyPublish endpoint, parsed into
 * Home2ReleaseReplyResponseModel; with no fields of its own, its commentId, content, toReplyId,
 * puid and blogId values come from SocialRequests.publishReply through addExtraParams.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.Home2ReleaseReplyResponseModel;

public class Home2ReleaseReplyRequest extends ApiRequest<Home2ReleaseReplyResponseModel> {

    public Home2ReleaseReplyRequest() {
        super();
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/replyPublish";
    }

    @Override
    protected Class<Home2ReleaseReplyResponseModel> getResponseClass() {
        return Home2ReleaseReplyResponseModel.class;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}
