/*
 * Describes a request for supermarket campaign content, sent with method code 0 and with caching
 * turned off. setParams adds paging, the user id and optional category, city and store ids. It
 * then adds the cached device location if one exists, and finally the required type. setCallback
 * calls the parent setter directly, so the setDataCallback override does not recurse.
 */
package com.galvalio.o2o.business.supermarket.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignResultDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SuperMarketCampaignRequest extends ApiRequest<SuperMarketCampaignResultDataModel> {
	
	private String type;
	private int size;
	private String cateId;
	private int offset;
	private String storeId;
	private String cityId;
	
    /** {@inheritDoc} */ 
    @Override
    public GsonRequestBuilder setDataCallback( DataCallback callback ) {
        return setCallback( callback );
    }

    public SuperMarketCampaignRequest setStoreId( String storeId ){
        this.storeId = storeId;
        return this;
    }
    
    public SuperMarketCampaignRequest setCityId( String cityId ){
        this.cityId = cityId;
        return this;
    }
    
    
    public SuperMarketCampaignRequest(){
		super();
		setMethod(0);
		// None of the other requests in this package call setNeedCache; this one turns caching
		// off.
		setNeedCache(false);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/superMarketRelevant?";
    }

	@Override
    protected Class getResponseClass() {
        return SuperMarketCampaignResultDataModel.class;
    }
	
	/** {inheritDoc} */ 
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
		checkNullAndSet(params, "size", size);
		checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "uid", getUid());
        checkNullOnly( params, "cateId", cateId );
        checkNullOnly( params, "cityId", cityId );
        checkNullOnly( params, "storeId", storeId );
        // Reads the cached location from LocationManager2; when that returns null, longitude and
        // latitude are left out of the request.
        GalvalioLocation locationModel = LocationManager2.getInstance().readCachedLocation();
        if (locationModel != null) {
            double longitude = locationModel.getLongitude();
            double latitude = locationModel.getLatitude();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
          }
        // TextUtils.isEmpty treats null and "" alike, so an unset type throws
        // IllegalArgumentException here, after the other parameters have already been added.
        if(TextUtils.isEmpty(type)) {
			throw new IllegalArgumentException("request type is required.");
		}
		// type is put directly, without the checkNull helpers, because it is known to be non-empty
		// at this point.
		params.put("type", type);
	}

	public SuperMarketCampaignRequest setType(String type) {
		this.type = type;
		return this;
	}

	public SuperMarketCampaignRequest setSize(int size) {
		this.size = size;
		return this;
	}

	public SuperMarketCampaignRequest setCateId(String cateId) {
		this.cateId = cateId;
		return this;
	}

	public SuperMarketCampaignRequest setOffset(int offset) {
		this.offset = offset;
		return this;
	}

	public SuperMarketCampaignRequest setCallback(final DataCallback<SuperMarketCampaignResultDataModel> callback) {
    	super.setDataCallback(callback);
    	return this;
    }
	
	
}
