/*
 * Searches the cinemas of the current city. setParams gathers many optional filters set through
 * chained setters: movie, area, group, paging values, date, ordering, keyword, promotion, features
 * and card. It also adds the device's last cached location. The city is always added directly. The
 * movie filter can be suppressed with skipMovieId. Latitude and longitude are added only when a
 * cached location exists and its coordinates are valid.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 影城搜索
 */
public class CinemaSearchRequest extends ApiRequest<CinemasModel> {

    private String keyword;
    private String areaId;
    private String movieId;
    /**
     * When true, movieId is not sent even if it was set.
     */
    private boolean skipMovieId;
    private String groupId;
    private String orderBy;
    /**
     * Primitive ints, so limit and offset stay 0 unless set, and 0 is the value passed to
     * checkNullAndSet.
     */
    private int limit;
    private int offset;
    private String showDate;
    private String isPromotion;
    private String serviceFeature;
    private String hallFeature;
    private String cardId;

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v3/cinemas";
    }

    @Override
    protected Class<CinemasModel> getResponseClass() {
        return CinemasModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Put directly rather than through checkNullAndSet, so cityId is placed in the parameters
        // whatever value getCityId returns.
        params.put("cityId", getCityId());
        if (!skipMovieId) {
            checkNullAndSet(params, "movieId", movieId);
        }
        checkNullAndSet(params, "areaId", areaId);
        checkNullAndSet(params, "groupId", groupId);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "showDate", showDate);
        checkNullAndSet(params, "orderBy", orderBy);
        checkNullAndSet(params, "keyword", keyword);
        checkNullAndSet(params, "isPromotion", isPromotion);
        checkNullAndSet(params, "serviceFeature", serviceFeature);
        checkNullAndSet(params, "hallFeature", hallFeature);

        // Uses the cached location rather than asking for a fresh fix, so the search does not wait
        // on positioning.
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        // Both coordinates are sent together or not at all; a null location or coordinates that
        // fail CoordinateUtils.isValidCoordinate leave them out.
        if (null != galvalioLocation && CoordinateUtils.isValidCoordinate(galvalioLocation.getLatitude(), galvalioLocation.getLongitude())) {
            checkNullAndSet(params, "longitude", galvalioLocation.getLongitude());
            checkNullAndSet(params, "latitude", galvalioLocation.getLatitude());
        }
        checkNullAndSet(params, "cardId", cardId);
    }

    /**
     * 可以接受外层的回调
     */
    public CinemaSearchRequest setCallback(DataCallback<CinemasModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public CinemaSearchRequest setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public CinemaSearchRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public CinemaSearchRequest setMovieId(String movieId) {
        this.movieId = movieId;
        return this;
    }

    /**
     * 如果传true则不使用movieId
     *
     * @return CinemaSearchRequest
     */
    public CinemaSearchRequest setSkipMovieId(boolean skip) {
        this.skipMovieId = skip;
        return this;
    }

    public CinemaSearchRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CinemaSearchRequest setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public CinemaSearchRequest setShowDate(String showDate) {
        this.showDate = showDate;
        return this;
    }

    public CinemaSearchRequest setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public CinemaSearchRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public CinemaSearchRequest setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
        return this;
    }

    public CinemaSearchRequest setHallFeature(String feature) {
        this.hallFeature = feature;
        return this;
    }

    public CinemaSearchRequest setServiceFeature(String serviceFeature) {
        this.serviceFeature = serviceFeature;
        return this;
    }

    public CinemaSearchRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }
}
