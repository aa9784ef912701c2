/*
 * Fetches one page of the user's messages into MyMessageResultModel. Callers set page and pageSize
 * by chaining, and setParams sends them along with the uid from getUid.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.MyMessageResultModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @功能 获取我的消息请求
 */
public class MyMessageRequestBuilder extends ApiRequest<MyMessageResultModel> {
    /**
     * page and pageSize stay 0 unless their setters are called, and they are sent as given with no
     * range check.
     */
    private int page;
    private int pageSize;

    public MyMessageRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/messages?";
    }

    @Override
    protected Class<MyMessageResultModel> getResponseClass() {
        return MyMessageResultModel.class;
    }

    /**
     * Returns this so it chains with setPage and setPageSize.
     */
    public MyMessageRequestBuilder setResponseCallback(DataCallback<MyMessageResultModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        // Primitive ints reach checkNullAndSet boxed, so they are never null;
        // setPage(2).setPageSize(20) sends page 2 and pageSize 20.
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "pageSize", pageSize);
    }

    public MyMessageRequestBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MyMessageRequestBuilder setPage(int page) {
        this.page = page;
        return this;
    }

}
