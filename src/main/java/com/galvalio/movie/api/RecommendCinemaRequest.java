package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.model.RecommendCinemaModel;
import com.galvalio.network.request.ApiRequest;

/**
 * The cinemas recommended to the user in the current city, nearest first when a location is
 * known.
 */
public class RecommendCinemaRequest extends ApiRequest<RecommendCinemaModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v3/cinemas";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        params.put("cityId", getCityId());
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (null != location && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            checkNullAndSet(params, "longitude", location.getLongitude());
            checkNullAndSet(params, "latitude", location.getLatitude());
        }
        checkNullAndSet(params, "memberId", getUid());
    }

    @Override
    protected Class<RecommendCinemaModel> getResponseClass() {
        return RecommendCinemaModel.class;
    }
}
