/*
 * Builds the search navigation request and reads the reply as SearchNavigationDataModel; its
 * parameter names come from the static key strings. The endpoint version depends on whether
 * HomeService reports home support. setParams adds the city id from the base class alongside the
 * plaza, keyword, location, device and user values supplied through chained setters. There is no
 * constructor here, so method, cache flag and cache time stay at the base class defaults, unlike
 * the cached search requests in this package.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.SearchNavigationDataModel;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SearchNavigationRequest extends ApiRequest<SearchNavigationDataModel> {

    /**
     * These static strings are the map keys used in setParams; changing one changes the parameter
     * name sent to the server.
     */
    private static String cityIdKey = "cityId";
    private static String plazaIdKey = "plazzId";
    private static String keywordKey = "keyword";
    private static String latitudeKey = "latitude";
    private static String longitudeKey = "longitude";
    private static String deviceIdKey = "deviceId";
    private static String userIdKey = "userId";


    private String plazaId;
    private String keyword;
    private String latitude;
    private String longitude;
    private String deviceId;
    private String userId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // The HomeService check runs every time the URL is built. When home is supported the v2
        // navigation path is used, otherwise the v4 path.
        return HomeService.getHomeService().isHomeSupported() ? getServerApiUrl() +"/ffan/v2/seek/navigation" : getServerApiUrl() + "/ffan/v4/seek/navigation";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        checkNullAndSet(params, cityIdKey, getCityId());
        checkNullAndSet(params, plazaIdKey, plazaId);
        checkNullAndSet(params, keywordKey, keyword);
        checkNullAndSet(params, latitudeKey, latitude);
        checkNullAndSet(params, longitudeKey, longitude);
        checkNullAndSet(params, deviceIdKey, deviceId);
        checkNullAndSet(params, userIdKey, userId);
    }

    @Override
    protected Class<SearchNavigationDataModel> getResponseClass() {
        return SearchNavigationDataModel.class;
    }

    public SearchNavigationRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public SearchNavigationRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchNavigationRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public SearchNavigationRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public SearchNavigationRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SearchNavigationRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

}
