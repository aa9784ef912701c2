/*
 * Builds the "imagesRetrieve" call to the shared AR endpoint and parses the reply into
 * ARSMImageRetrieveData. The caller fills the element, coupon, position and paging fields through
 * chained setters. setParams adds the GPS city id from PlazaManager and the platform login token
 * from the account manager when the request is built. Unset fields stay null and are handed to
 * checkNullAndSet as they are.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMImageRetrieveData;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ImageRetrieveRequest extends ArBaseRequest<ARSMImageRetrieveData> {

    private String couponId;
    private String elementId;
    private String latitude;
    private String limit;
    private String longitude;
    private String offset;

    /**
     * Routes the parent's data-callback setter to the typed setCallback, which in turn calls
     * super.setDataCallback.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public ImageRetrieveRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/ar";
    }

    @Override
    protected Class<ARSMImageRetrieveData> getResponseClass() {
        return ARSMImageRetrieveData.class;
    }

    public ImageRetrieveRequest setCallback(DataCallback<ARSMImageRetrieveData> callback) {
        super.setDataCallback(callback);
        return this;
    }
    public ImageRetrieveRequest setElementId(String elementId){
        this.elementId = elementId;
        return this;
    }

    public ImageRetrieveRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public ImageRetrieveRequest setLimit(String limit) {
        this.limit = limit;
        return this;
    }

    public ImageRetrieveRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * Stores the product of the two arguments as text: start 2 with count 10 gives "20". It does
     * not set limit, so callers set that separately with setLimit.
     */
    public ImageRetrieveRequest setOffset(int start,int count){
        this.offset = ""+start*count;
        return this;
    }

    public ImageRetrieveRequest setCouponId(String couponId){
        this.couponId = couponId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"action", "imagesRetrieve");
        checkNullAndSet(params,"element_id",elementId);
        checkNullAndSet(params,"longitude",longitude);
        checkNullAndSet(params,"latitude",latitude);
        checkNullAndSet(params,"offset",offset);
        // The city comes from the current GPS location at build time, not from any field of this
        // request.
        checkNullAndSet(params,"city_id",PlazaManager.getInstance().getGPSLocationCityId());
        checkNullAndSet(params,"limit",limit);
        checkNullAndSet(params,"coupon_id",couponId);
        checkNullAndSet(params,"ploginToken", WandaAccountManager.getInstance().getPlatformLoginToken());
    }
}
