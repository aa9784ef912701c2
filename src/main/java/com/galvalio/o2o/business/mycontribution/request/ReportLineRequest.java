/*
 * Requests a page of the user's activities from /pservice/v1/activity/activities, parsed into
 * ReportLineResponsModel. userId, limit and offset are the only parameters added beyond those of
 * the base class.
 */
package com.galvalio.o2o.business.mycontribution.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.mycontribution.model.ReportLineResponsModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ReportLineRequest extends ApiRequest<ReportLineResponsModel> {

    /**
     * Appended to the server API base URL in getUrl.
     */
    private final String activitiesPath = "/pservice/v1/activity/activities";
    //每次请求的条数
    private int limit;
    //偏移量
    private int offset;

    /**
     * Routes the untyped base override to setCallback, which registers the typed callback and
     * returns this request.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + activitiesPath;
    }

    @Override
    protected Class<ReportLineResponsModel> getResponseClass() {
        return ReportLineResponsModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("userId", getUid());
        // limit and offset are 0 when their setters are not called. For example,
        // setLimit(20).setOffset(40) asks for the third page of 20.
        params.put("limit", limit);
        params.put("offset", offset);
    }

    public ReportLineRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ReportLineRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public ReportLineRequest setCallback(DataCallback<ReportLineResponsModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

}
