/*
 * Requests the movie page's banner and activity resources for the current city, posting to the
 * ad-serving banner path and parsing the reply into HomeMovieResourceModel.
 */
package com.galvalio.movie.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.home.model.HomeMovieResourceModel;
import com.galvalio.network.request.ApiRequest;

/**
 * 电影页面 Banner & 活动
 *
 */
public class HomeMovieBannerRequest extends ApiRequest<HomeMovieResourceModel> {

    private String resourceAlias;


    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        // resourceAlias stays null until setResourceAlias is called, and it is handed to
        // checkNullAndSet in either case.
        checkNullAndSet(p, "resourceAlias", resourceAlias);
        checkNullAndSet(p, "cityId", getCityId());
        checkNullAndSet(p, "preffix", "L");
        checkNullAndSet(p, "appKey", "YOUR_APP_KEY");
        checkNullAndSet(p, "appSecret", "YOUR_APP_SECRET");

    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v1/adserving/custom/banner/activity";
    }

    @Override
    protected Class<HomeMovieResourceModel> getResponseClass() {
        return HomeMovieResourceModel.class;
    }

    public void setResourceAlias(String resourceAlias) {
        this.resourceAlias = resourceAlias;
    }
}
