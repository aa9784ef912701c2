package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.StarMeetingListModel;
import com.galvalio.network.request.ApiRequest;

/**
 * One page of the star meeting list: the news items of the given types (filter, comma
 * separated), count items from start.
 */
public class StarMeetingListRequest extends ApiRequest<StarMeetingListModel> {
    private String filter;
    private int start;
    private int count;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/news";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "filter", filter);
        checkNullAndSet(params, "start", start);
        checkNullAndSet(params, "count", count);
    }

    public StarMeetingListRequest setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public StarMeetingListRequest setStart(int start) {
        this.start = start;
        return this;
    }

    public StarMeetingListRequest setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    protected Class<StarMeetingListModel> getResponseClass() {
        return StarMeetingListModel.class;
    }
}
