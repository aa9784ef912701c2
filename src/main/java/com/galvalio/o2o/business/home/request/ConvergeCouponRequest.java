/*
 * Paged request for the couponSubject endpoint, parsed into ConvergeCouponModel. The constructor
 * captures the last known location and the device's Android ID once; setters supply the plaza,
 * search type and paging; setParams then sends all of these with the city and user ids. Because
 * the location is read at construction, a later location change only reaches a newly built
 * request.
 */
package com.galvalio.o2o.business.home.request;

import android.provider.Settings;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.recommend.ConvergeCouponModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ConvergeCouponRequest extends ApiRequest<ConvergeCouponModel> {
    
    /**
     * Stay 0 when no last location is known at construction time, and 0 is then sent for both
     * coordinates.
     */
    private double latitude = 0, longitude = 0;
    
    private String plazaId, searchType, deviceId;
    private int from, size;

    public ConvergeCouponRequest() {
        super();
        setMethod(0);
        
        if (LocationManager2.getInstance().getLastLocation() != null){
            latitude = LocationManager2.getInstance().getLastLocation().getLatitude();
            longitude = LocationManager2.getInstance().getLastLocation().getLongitude();
        }
        // Settings.Secure.ANDROID_ID yields the device's Android ID string, read through the
        // application context so no activity is needed.
        deviceId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v1/couponSubject";
    }

    @Override
    protected Class<ConvergeCouponModel> getResponseClass() {
        return ConvergeCouponModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "userId", getUid());
        
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "device_id", deviceId);
        
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
        
        // searchType and plazaId stay null unless their setters run, while from and size default
        // to 0.
        checkNullAndSet(params, "searchType", searchType);
        
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        
    }
    
    public ConvergeCouponRequest setSearchType(String searchType){
        this.searchType = searchType;
        return this;
    }
    
    public ConvergeCouponRequest setFrom(int from){
        this.from = from;
        return this;
    }
    
    public ConvergeCouponRequest setSize(int size){
        this.size = size;
        return this;
    }
    
    public ConvergeCouponRequest setPlazaId(String plazaId){
        this.plazaId = plazaId;
        return this;
    }
}
