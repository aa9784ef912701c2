/*
 * Requests a page of a user's uploaded images from /pservice/v1/image/byuserid, the same path as
 * the detail request, but parses the result into ContributionUploadImgListModel. Paging uses limit
 * and offset, which default to 0 when their setters are not called. Optional day and startDay
 * filters are added as parameters of the same names.
 */
package com.galvalio.o2o.business.mycontribution.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ContributionUploadImgListRequest extends ApiRequest<ContributionUploadImgListModel>{

    public final String path = "/pservice/v1/image/byuserid";
    //每次请求的条数
    private int limit;
    //偏移量
    private int offset;
    //某天
    private String day;
    //起始日
    private String startDay;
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
        return getServerApiUrl() + path;
    }

    @Override
    protected Class<ContributionUploadImgListModel> getResponseClass() {
        return ContributionUploadImgListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("userId",getUid());
        params.put("limit",limit);
        params.put("offset",offset);
        // Each filter is added only when non-empty, so an empty string behaves the same as an
        // unset one.
        if(!TextUtils.isEmpty(day)){
            checkNullAndSet(params, "day", day);
        }
        //获取哪天的一级列表
        if(!TextUtils.isEmpty(startDay)){
            checkNullAndSet(params, "startDay", startDay);
        }
    }

    public ContributionUploadImgListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ContributionUploadImgListRequest setStartDay(String startDay) {
        this.startDay = startDay;
        return this;
    }

    public ContributionUploadImgListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public ContributionUploadImgListRequest setCallback(DataCallback<ContributionUploadImgListModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
