/*
 * Builds the paged request for the user's comments at /ffan/v1/comments/user/comments, parsed into
 * ContributionSayListModel. Page, type and callback are set through chained setters that return
 * this request. setParams turns them into request parameters alongside uid, puid and a fixed
 * fields value.
 */
package com.galvalio.o2o.business.mycontribution.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.mycontribution.model.ContributionSayListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ContributionSayListRequest extends ApiRequest<ContributionSayListModel>{

    /**
     * Appended to the server API base URL in getUrl.
     */
    public final String path = "/ffan/v1/comments/user/comments";
    //页码
    private int page = 1;
    //类型
    private int type = -1;


    /**
     * Routes the untyped base override to setCallback, which calls the base setDataCallback and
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
    protected Class<ContributionSayListModel> getResponseClass() {
        return ContributionSayListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("uid",getUid());
        //业务方id
        params.put("puid",getPlatformUserId());
        params.put("page",page);
        // fields is always article.
        params.put("fields", "article");
        if(type!=-1){
            params.put("type",type);
        }
    }

    public ContributionSayListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public ContributionSayListRequest setType(int type) {
        this.type = type;
        return this;
    }

    public ContributionSayListRequest setCallback(DataCallback<ContributionSayListModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
