/*
 * Builds the request that fetches advertising materials for the current city. The URL is fixed,
 * and setParams fills the query values when the base class sends the request. It reads the city
 * and plaza from the base class and takes the alias from the caller. The city is required and is
 * checked inside setParams, so a missing city shows up as an exception when the request is sent,
 * not when it is built.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.movie.model.AdvertiseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取广告素材地址
 */
public class AdvertiseMaterialsRequest extends ApiRequest<AdvertiseModel>{
	
	/**
	 * When true, setParams leaves plazaId out even if the base class has one.
	 */
	private boolean skipPlazaId = false;

    private String aliasName;
    /**
     * Wins over aliasName in setParams, so at most one of the two is sent.
     */
    private String resourceId;
    private String cityId;
    private String plazaId;
    
    public AdvertiseMaterialsRequest() {
        setMethod(0);
    }
    
	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/advertise/v1/materials";
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}
	
	@Override
	protected Class<AdvertiseModel> getResponseClass() {
		return AdvertiseModel.class;
	}

    public AdvertiseMaterialsRequest setCallback(DataCallback<AdvertiseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
	
	public AdvertiseMaterialsRequest setAliasName(String alias){
		this.aliasName = alias;
		return this;
	}


	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);

        // cityId and plazaId are re-read from the base class on every setParams call, overwriting
        // whatever the fields held before.
        this.cityId = getCityId();

        if (TextUtils.isEmpty(cityId)) {
            throw new IllegalArgumentException("/advertise/v1/materials must set cityId");
        }

        params.put("cityId", cityId);

        // Example: resourceId "" with aliasName "banner" sends only aliasName; both non-empty
        // sends only resourceId; both empty sends neither.
        if (!TextUtils.isEmpty(resourceId)) {
            params.put("resourceId", resourceId);
        } else if (!TextUtils.isEmpty(aliasName)) {
            params.put("aliasName", aliasName);
        }

        this.plazaId = getPlazaId();
		if (!skipPlazaId && !TextUtils.isEmpty(plazaId)) {
            params.put("plazaId", plazaId);
        }
	}
}
