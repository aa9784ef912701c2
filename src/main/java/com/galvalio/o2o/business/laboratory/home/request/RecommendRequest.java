/*
 * Request for recommendations. The chained setters store an article id, a tag and coordinates, and
 * setParams adds these plus the current city id to the request. The request goes to the recommend
 * path on the API server and its response is read as FanfanRecommendResultModel.
 */
package com.galvalio.o2o.business.laboratory.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.laboratory.home.model.FanfanRecommendResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class RecommendRequest extends ApiRequest<FanfanRecommendResultModel> {
    private String articleId;

    private String tag;

    /**
     * Primitive doubles, so they are 0.0 if never set and are never null when passed on.
     */
    private double longitude;

    private double latitude;

    public RecommendRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public RecommendRequest setArticleId(String articleId) {
        this.articleId = articleId;
        return this;
    }

    public RecommendRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RecommendRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public RecommendRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "articleId", articleId);
        checkNullAndSet(params, "tag", tag);
        // The city id is read from CityHolder when the parameters are built, not when the request
        // object is created.
        checkNullAndSet(params, "cityId", CityHolder.getInstance().getCityId());
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/recommend";
    }

    @Override
    protected Class<FanfanRecommendResultModel> getResponseClass() {
        return FanfanRecommendResultModel.class;
    }
}
