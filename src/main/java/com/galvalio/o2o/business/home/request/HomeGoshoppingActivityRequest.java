/*
 * Fetches shopping theme articles from /search/v1/themeArticle into HomeGoshoppingActivityModel.
 * City id, longitude and latitude are all set by the caller through chained setters. setParams
 * passes them on unchanged. Nothing is read from location or city services here, and
 * generalCacheKey is not overridden, so the inherited key logic applies.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.HomeGoshoppingActivityModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class HomeGoshoppingActivityRequest extends ApiRequest<HomeGoshoppingActivityModel> {

    private String cityId;

    private String longitude;

    private String latitude;

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Values go out exactly as the caller set them; a field that was never set stays null.
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/search/v1/themeArticle";
    }

    @Override
    protected Class<HomeGoshoppingActivityModel> getResponseClass() {
        return HomeGoshoppingActivityModel.class;
    }

    /**
     * Setters return this for chaining.
     */
    public HomeGoshoppingActivityRequest setCityId(String id){
        this.cityId = id;
        return this;
    }

    public HomeGoshoppingActivityRequest setLongitude(String longitude){
        this.longitude = longitude;
        return this;
    }

    public HomeGoshoppingActivityRequest setLatitude(String latitude){
        this.latitude = latitude;
        return this;
    }

}
