/*
 * Loads one article's detail as Home2DetailModel, choosing between two endpoints by whether a feed
 * type was set. The caller sets contentId, and optionally feedType, before building. setParams
 * sends the id under the key ID together with the cached location as strings.
 */
package com.galvalio.o2o.business.home2.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 文章详情接口
 */
public class Home2DetailRequest extends ApiRequest<Home2DetailModel> {

    /**
     * constructor
     */
    public Home2DetailRequest(){
        this.setMethod(0);
    }

    public void setFeedType(String type){
        feedType = type;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // A null or empty feedType selects the v1 pangu content path; any non-empty value, for
        // example setFeedType("x"), selects the v2 feed content path. The value itself is never
        // sent as a parameter.
        String url = TextUtils.isEmpty(feedType) ? getServerApiUrl() + "/ffan/v1/pangu/content" : getServerApiUrl() + "/ffan/v2/feed/content";
        return  url;
    }

    @Override
    protected Class<Home2DetailModel> getResponseClass() {
        return Home2DetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "ID", contentId);
        // Location errors are caught and printed so the detail request still carries the ID.
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (null != location) {
                checkNullAndSet(params, "longitude", String.valueOf(location.getLongitude()));
                checkNullAndSet(params, "latitude", String.valueOf(location.getLatitude()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文章ID
     */
    private String contentId;
    private String feedType;

    /**
     * @see #contentId
     * @param contentId
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

}
