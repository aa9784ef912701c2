/*
 * Fetches the current user's comments one page at a time. setParams sends userId, tab and page,
 * which default to 1 and 1 until setTab or setPage change them. The reply is parsed as
 * CommentListResponseModel.
 */
package com.galvalio.o2o.business.mycomment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.mycomment.model.CommentListResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * com.galvalio.o2o.business.mycomment.request.CommentListRequest
 * 获取我的评论列表
 *
 */
public class CommentListRequest extends ApiRequest<CommentListResponseModel> {

    private int pageSize = 20;

    private int startIndex = 0;

    private int tab = 1;
    private int page = 1;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public CommentListRequest() {
        super();

        setMethod(0);
        // Switches off the base request's error-toast flag for this request.
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/comments/gainComments";
    }

    @Override
    protected Class<CommentListResponseModel> getResponseClass() {
        return CommentListResponseModel.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        params.put("userId", getUid());
        params.put("tab", tab);
        params.put("page", page);
    }

    public CommentListRequest setTab(int tab) {
        this.tab = tab;
        return this;
    }

    public CommentListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public CommentListRequest setCallback(DataCallback<CommentListResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
