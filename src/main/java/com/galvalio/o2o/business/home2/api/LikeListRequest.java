/*
 * Requests the users who liked one feed item and parses the reply as LikeListModel. Unlike the
 * BaseHomeRequest subclasses, it extends ApiRequest directly and builds its own URL and
 * parameters. The caller sets the feed id with setFeedId before the request is built, because
 * setParams reads it at that point.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.LikeListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * liked users request
 */
public class LikeListRequest extends ApiRequest<LikeListModel> {

    private String feedId;

    /**
     * Returns this for chaining; the id is stored as given and only checked when setParams passes
     * it to checkNullAndSet.
     */
    public LikeListRequest setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public LikeListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/liked/user";
    }

    /**
     * Extends ApiRequest directly, so none of BaseHomeRequest's parameters are added. This method
     * adds id, puid, city and location itself; page and pageSize come from the list presenter.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The feed id travels under the key ID.
        checkNullAndSet(params, "ID", feedId);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "cityId", getCityId());
        // Reading the cached location is wrapped so that any exception is only printed and the
        // request goes on without coordinates.
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (null != location) {
                checkNullAndSet(params, "latitude", location.getLatitude());
                checkNullAndSet(params, "longitude", location.getLongitude());
            }
        }catch (Exception e) {
            e.printStackTrace();

        }



    }

    @Override
    protected Class<LikeListModel> getResponseClass() {
        return LikeListModel.class;
    }
}
