/*
 * Requests a page of the user's liked stores by offset and limit, with the base user ID. When a
 * cached location exists and passes the coordinate check, its coordinates are added. The reply is
 * parsed into MyLikeStoreModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.MyLikeStoreModel;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyLikeStoreRequest extends ApiRequest<MyLikeStoreModel>{
    
    /**
     * Both default to 0 until setOffset or setLimit runs.
     */
    private int offset;
    private int limit;
    

    /**
     * Forwards to the typed setter below, which calls super and so does not re-enter this
     * override.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    
    public MyLikeStoreRequest setResponseCallback(DataCallback<MyLikeStoreModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    public MyLikeStoreRequest(){
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/mylike/v1/store";
    }
    @Override
    protected void setParams(Params params) {
       super.setParams(params);
        // The user comes from the base getUid(), not the account manager used by the other
        // liked-item lists.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "offset", this.offset);
        checkNullAndSet(params, "limit", this.limit);
        
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        // Coordinates are sent only if the cache holds a location and isValidCoordinate accepts
        // it. The check takes latitude then longitude. Otherwise both keys are omitted, and no
        // city is sent in their place.
        if (location != null && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            checkNullAndSet(params, "longitude", location.getLongitude());
            checkNullAndSet(params, "latitude", location.getLatitude());
        }
    }

    @Override
    protected Class<MyLikeStoreModel> getResponseClass() {
        return MyLikeStoreModel.class;
    }
    
    public MyLikeStoreRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public MyLikeStoreRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
