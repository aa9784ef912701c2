/*
 * Asks the feed service to delete one blog entry by its id and reads the reply as a BaseErrorModel
 * status. setParams reads the field while the request is being built, so setBlogId has to be
 * called before build.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class DeleteBlogRequest extends ApiRequest<BaseErrorModel> {
    private String blogId;

    public DeleteBlogRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/feed/blogDel";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "blogId", blogId);
    }
    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }
}
