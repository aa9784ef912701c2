/*
 * Requests the city append-content endpoint and parses the reply into MovieInfoResponseModel,
 * sending the city id and, when available, the cached coordinates as parameters. fetchMovieInfo
 * runs the request synchronously on the io scheduler with a 30 second limit and emits the result
 * on the main thread.
 */
package com.galvalio.o2o.business.classic.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.classic.model.MovieInfoResponseModel;
import com.galvalio.o2o.business.classic.value.ValueOnSubscribe;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MovieInfoRequest extends ApiRequest<MovieInfoResponseModel> {
    private String cityId;

    /**
     * Returns this so it can be chained; it may be left unset, in which case setParams falls back
     * to getCityId().
     */
    public MovieInfoRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public MovieInfoRequest() {
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        StringBuilder actualUrl = new StringBuilder();
        actualUrl.append(getServerApiUrl());
        actualUrl.append(String.format("/ffan/v1/city/appendContent", TextUtils.isEmpty(cityId) ? getCityId() : cityId));
        return actualUrl.toString();
    }

    @Override
    protected Class<MovieInfoResponseModel> getResponseClass() {
        return MovieInfoResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // A null or empty cityId is replaced by the base request's getCityId(), so the parameter
        // takes that city when none was set.
        checkNullAndSet(params, "cityId", TextUtils.isEmpty(cityId) ? getCityId() : cityId);
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        // Coordinates are added only for a non-null cached location with a valid latitude and
        // longitude.
        if (galvalioLocation != null
                && CoordinateUtils.isValidCoordinate(galvalioLocation.getLatitude(), galvalioLocation.getLongitude())) {
            checkNullAndSet(params, "longitude", galvalioLocation.getLongitude());
            checkNullAndSet(params, "latitude", galvalioLocation.getLatitude());
        }
    }

    public static rx.Observable<MovieInfoResponseModel> fetchMovieInfo(final String cityId) {
        return rx.Observable.create(new ValueOnSubscribe() {
            @Override
            public Object createValue() {
                return requestMovieInfo();
            }

            public MovieInfoResponseModel requestMovieInfo() {
                MovieInfoRequest request = new MovieInfoRequest();
                request.setCityId(cityId);
                // Blocks the io thread for at most 30000 ms.
                return request.build().syncFuture().getWithTimeout(30000L);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
