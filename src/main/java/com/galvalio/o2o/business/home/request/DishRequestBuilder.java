/*
 * Fetches dish listings from the v2 goods endpoint. setParams combines the chained page, latitude,
 * longitude, series and limit settings with the platform user id and current city id, both read
 * from their singletons when setParams runs. The type parameter is always the fixed string dish,
 * and the reply is parsed as DishResponseModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 菜单
 */
public class DishRequestBuilder extends ApiRequest<DishResponseModel> {
	/**
	 * page is an int and defaults to 0, while latitude, longitude, series and limit are strings
	 * that stay null until set.
	 */
	private int page;
	private String latitude;
	private String longitude;
	private String series;
	private String limit;
	
    public DishRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/cate/goods";
    }

    @Override
    protected Class<DishResponseModel> getResponseClass() {
        return DishResponseModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", WandaAccountManager.getInstance().getPlatformUserId());
        // The city id comes from PlazaManager rather than from the base request's getCityId, which
        // other requests in this package use.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "page", page);
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "series", series);
        checkNullAndSet(params, "limit", limit);
        // type is hard-coded to dish on every call, and no setter changes it.
        checkNullAndSet(params, "type","dish");
    }
    

	public DishRequestBuilder setLimit(String limit) {
		this.limit = limit;
		return this;
	}

	public DishRequestBuilder setLatitude(String latitude) {
		this.latitude = latitude;
		return this;
	}

	public DishRequestBuilder setLongitude(String longitude) {
		this.longitude = longitude;
		return this;
	}

	public DishRequestBuilder setPage(int page) {
		this.page = page;
		return this;
	}

	public DishRequestBuilder setSeries(String series) {
		this.series = series;
		return this;
	}

	
    
}
