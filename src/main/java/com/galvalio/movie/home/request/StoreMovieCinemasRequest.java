/*
 * Builds the cinema-list query for the v3 cinemas endpoint. Callers chain the fluent setters to
 * fill in filters and paging, and setParams then copies each field into the request parameters. It
 * also adds the city and, when a usable cached location exists, that location's coordinates.
 * Callbacks are typed to StoreMovieCinemasModel through setCallback.
 */
package com.galvalio.movie.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.home.model.StoreMovieCinemasModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class StoreMovieCinemasRequest extends ApiRequest<StoreMovieCinemasModel> {


    private String movieId;
    private String showDate;
    private String areaId;
    private String groupId;
    /**
     * limit and offset are primitives, so they are 0 until their setters run and always reach
     * checkNullAndSet as boxed numbers.
     */
    private int limit;
    private int offset;
    private String keyword;
    private String orderBy;
    private String promotion;


    private String serviceFeature;

    private String hallFeature;

    /**
     * When true, setParams leaves movieId out even if one was set; it defaults to false, so
     * movieId is sent unless a caller opts out.
     */
    private boolean ignoreMovieId;

    /**
     * Routes the raw inherited setter through setCallback, which calls the superclass version
     * directly, so the two methods do not call each other in a loop.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v3/cinemas";
    }

    @Override
    protected Class<StoreMovieCinemasModel> getResponseClass() {
        return StoreMovieCinemasModel.class;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        // cityId is put directly rather than through checkNullAndSet.
        p.put("cityId", getCityId());

        if (!ignoreMovieId) {
            checkNullAndSet(p, "movieId", movieId);
        }

        checkNullAndSet(p, "areaId", areaId);
        checkNullAndSet(p, "groupId", groupId);
        checkNullAndSet(p, "limit", limit);
        checkNullAndSet(p, "offset", offset);
        checkNullAndSet(p, "showDate", showDate);
        checkNullAndSet(p, "orderBy", orderBy);
        checkNullAndSet(p, "keyword", keyword);
        checkNullAndSet(p, "isPromotion", promotion);
        checkNullAndSet(p, "serviceFeature", serviceFeature);
        checkNullAndSet(p, "hallFeature", hallFeature);

        // Coordinates come only from the cached location: the location must be non-null and pass
        // CoordinateUtils.isValidCoordinate, otherwise longitude and latitude are left out of the
        // query.
        GalvalioLocation location = LocationManager.getInstance().readCachedLocation();
        if (location != null && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            checkNullAndSet(p, "longitude", location.getLongitude());
            checkNullAndSet(p, "latitude", location.getLatitude());
        }
    }

    /**
     * Returns this so the callback can be chained with the other setters.
     */
    public StoreMovieCinemasRequest setCallback(DataCallback<StoreMovieCinemasModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public StoreMovieCinemasRequest setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public StoreMovieCinemasRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public StoreMovieCinemasRequest setMovieId(String movieId) {
        this.movieId = movieId;
        return this;
    }

    public StoreMovieCinemasRequest setIgnoreMovieId(boolean ignoreMovieId) {
        this.ignoreMovieId = ignoreMovieId;
        return this;
    }

    public StoreMovieCinemasRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public StoreMovieCinemasRequest setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public StoreMovieCinemasRequest setShowDate(String showDate) {
        this.showDate = showDate;
        return this;
    }

    public StoreMovieCinemasRequest setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public StoreMovieCinemasRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public StoreMovieCinemasRequest setHallFeature(String hallFeature) {
        this.hallFeature = hallFeature;
        return this;
    }

    public StoreMovieCinemasRequest setServiceFeature(String serviceFeature) {
        this.serviceFeature = serviceFeature;
        return this;
    }
}
