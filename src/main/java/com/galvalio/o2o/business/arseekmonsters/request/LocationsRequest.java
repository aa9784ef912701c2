/*
 * Posts the user's coordinates to the community locations endpoint and parses the reply as
 * ARSMBaseModel. Longitude and latitude come from chainable setters; the user id and city id are
 * read from their managers when the parameters are built, and plazaFlag is always 0.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.manager.CityManager;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMBaseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class LocationsRequest extends ArBaseRequest<ARSMBaseModel> {

    /**
     * Parameter names are kept as constants; this request sends no action parameter, unlike the
     * /ffan/v1/ar requests.
     */
    private final String userIdKey = "userId";
    private final String lngKey    = "lng";
    private final String latKey    = "lat";
    private final String plazaFlagKey    = "plazaFlag";
    private final String cityIdKey    = "cityId";
    /**
     * Primitive doubles default to 0.0, so unset coordinates are sent as 0.
     */
    private double longitude;
    private double latitude;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public LocationsRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public LocationsRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public LocationsRequest(){

        // Uses method code 1, as ErrorReportRequest does; the other requests here use 0.
        this.setMethod(1);
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, userIdKey,   WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, lngKey, longitude);
        checkNullAndSet(params, latKey, latitude);
        checkNullAndSet(params, plazaFlagKey, 0);
        checkNullAndSet(params, cityIdKey, CityManager.getInstance().getCityId());
    }

    public LocationsRequest setCallback(DataCallback<ARSMBaseModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()  { return getServerApiUrl()+"/community/xapi/v1/locations";
    }

    @Override
    protected Class<ARSMBaseModel> getResponseClass() {
        return ARSMBaseModel.class;
    }

}
