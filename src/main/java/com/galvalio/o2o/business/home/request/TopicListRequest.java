/*
 * Paged request for the cate/news endpoint in the topic category, parsed into TopicListModel.
 * Callers set the page with setFrom and setSize, and setParams sends those with the fixed category
 * and the city id after the base parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.TopicListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 热门话题列表
 */
public class TopicListRequest extends ApiRequest<TopicListModel> {

    /**
     * Offset and page size, both 0 until set; for example setFrom(20).setSize(10) asks for the
     * third page of ten items.
     */
    private int from;

    private int size;

    public TopicListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v1/cate/news";
    }

    @Override
    protected Class<TopicListModel> getResponseClass() {
        return TopicListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "category", "topic");
        checkNullAndSet(params, "cityId", getCityId());
    }

    public TopicListRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    public TopicListRequest setSize(int size) {
        this.size = size;
        return this;
    }
}
