/*
 * Loads recommendations related to an article as HomeFeedsListModel. Callers chain setUserId and
 * setSimilarBlogId. setParams adds the current city, the signed-in user's puid, the cached
 * location when available, and fixed paging values.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 相关推荐
 */
public class RelevantFeedsRequest extends ApiRequest<HomeFeedsListModel> {

    /**
     * constructor
     */
    public RelevantFeedsRequest(){
        this.setMethod(0);
    }

    public RelevantFeedsRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RelevantFeedsRequest setSimilarBlogId(String similarBlogId) {
        this.similarBlogId = similarBlogId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/feed/relevant";
    }

    @Override
    protected Class<HomeFeedsListModel> getResponseClass() {
        return HomeFeedsListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "userId", userId);
        // A failing location lookup is caught and printed so the parameters after it are still
        // added. With no cached location, latitude and longitude are simply omitted.
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (null != location) {
                // Coordinates are put directly as GalvalioLocation returns them, not as strings.
                params.put("latitude", location.getLatitude());
                params.put("longitude", location.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNullAndSet(params, "similarBlogId", similarBlogId);
        // userId is the caller-supplied value while puid always comes from getPlatformUserId, so
        // the two can differ.
        checkNullAndSet(params, "puid", getPlatformUserId());
        // size and page have no setters here, so every request asks for page 1 with 20 items.
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "page", page);
    }
    /**
     * 用户ID
     */
    private String userId;

    /**
     * 相似文章ID
     */
    private String similarBlogId;

    /**
     * 每页显示数量
     */
    private int size = 20;

    /**
     * 当前页数
     */
    private int page = 1;
}
