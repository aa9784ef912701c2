/*
 * Builds the store goods list request and parses the reply into GoodsStoreResponseModel. It always
 * sends os, limit and offset, and adds sn, brandId, goodId, plazaId and cityId only when they are
 * non-empty. It also attaches the cached device location when one exists and a dpi bucket taken
 * from the application context's screen density. Setters return this for chaining.
 */
package com.galvalio.o2o.business.shopping.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.entity.GoodsStoreResponseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class StoreGoodsRequest extends ApiRequest<GoodsStoreResponseModel>{
	
	private String os = "android";
	
	private String sn;
	
	private String brandId;
	
	private String goodId;
	
	private String plazaId;
	
	private String cityId;
	
	/**
	 * limit and offset default to 0 and are sent even when never set.
	 */
	private int limit;
	
	private int offset;
	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return ApiVersionProvider.getBaseUrl()+"/ffan/v1/shopping/goods";
	}
	
	@Override
	protected Class<GoodsStoreResponseModel> getResponseClass() {
		return GoodsStoreResponseModel.class;
	}
	
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		params.put("os", os);
		
		if (!TextUtils.isEmpty(sn)) {
			params.put("sn", sn);
		}
		
		if (!TextUtils.isEmpty(brandId)) {
			params.put("brandId", brandId);
		}
		
		if (!TextUtils.isEmpty(goodId)) {
			params.put("goodId", goodId);
		}
		
		if (!TextUtils.isEmpty(plazaId)) {
			params.put("plazaId", plazaId);
		}
		
		if (!TextUtils.isEmpty(cityId)) {
			params.put("cityId", cityId);
		}
		
		params.put("limit", limit);
		params.put("offset", offset);
		
		// The cached location is read three times. Both coordinates are added only when the first
		// read is non-null, and otherwise neither is sent.
		if(LocationManager2.getInstance().readCachedLocation() != null) {
            params.put("longitude", LocationManager2.getInstance().readCachedLocation().getLongitude());
            params.put("latitude", LocationManager2.getInstance().readCachedLocation().getLatitude());
		}
		
		// Screens below 320 dpi send dpi=1 and all others send 2; for example, 240 gives 1, while
		// 320 and 480 both give 2.
		if (AppContextHolder.getContext().getResources().getDisplayMetrics().densityDpi < 320) {
			checkNullAndSet(params, "dpi", 1);
        } else {
        	checkNullAndSet(params, "dpi", 2);
        }
	}
	
	public StoreGoodsRequest setSn(String sn) {
		this.sn = sn;
		return this;
	}
	public StoreGoodsRequest setBrandId(String brandId) {
		this.brandId = brandId;
		return this;
	}
	public StoreGoodsRequest setGoodId(String goodId) {
		this.goodId = goodId;
		return this;
	}
	public StoreGoodsRequest setPlazaId(String plazaId) {
		this.plazaId = plazaId;
		return this;
	}
	public StoreGoodsRequest setCityId(String cityId) {
		this.cityId = cityId;
		return this;
	}
	public StoreGoodsRequest setLimit(int limit) {
		this.limit = limit;
		return this;
	}

	public StoreGoodsRequest setOffset(int offset) {
		this.offset = offset;
		return this;
	}

	
}
