/*
 * Requests a page of a user's uploaded images from /pservice/v1/image/byuserid, parsed into
 * ContributionUploadImgDetailList and optionally filtered to one day or one month. limit and
 * offset are 0 unless set. The date filter is sent under a parameter named by dateType itself, for
 * example day=2017-03-07.
 */
package com.galvalio.o2o.business.mycontribution.request;

import android.text.TextUtils;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgDetailList;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ContributionUploadImgDetailRequest extends ApiRequest<ContributionUploadImgDetailList>{

    public final String path = "/pservice/v1/image/byuserid";
    //每次请求的条数
    private int limit;
    //偏移量
    private int offset;
    //过滤字段对应的值 必须与dateType同时使用 如：2017-03-07
    private String date;
    //过滤的字段类型 day-天，month-月
    private String dateType;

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
    protected Class<ContributionUploadImgDetailList> getResponseClass() {
        return ContributionUploadImgDetailList.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("userId", getUid());
        params.put("limit", limit);
        params.put("offset", offset);
        // With no date, dateType is ignored and no filter is sent.
        if (!TextUtils.isEmpty(date)) {
            //月详情的时候，要截取一下
            if ("month".equals(dateType)) {
                String dateS = date;
               String[] split = dateS.split("-");
               date = split[0] + "-" + split[1];
            }
            checkNullAndSet(params, dateType, date);
        }
    }

    public ContributionUploadImgDetailRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ContributionUploadImgDetailRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public ContributionUploadImgDetailRequest setDate(String date) {
        this.date = date;
        return this;
    }

    public ContributionUploadImgDetailRequest setDateType(String dateType) {
        this.dateType = dateType;
        return this;
    }

    public ContributionUploadImgDetailRequest setCallback(DataCallback<ContributionUploadImgDetailList> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
