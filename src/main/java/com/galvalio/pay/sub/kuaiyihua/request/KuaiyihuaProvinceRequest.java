/*
 * Fetches province data with a GET to the quProvince endpoint, parsed into CityResultModel,
 * sending only the common parameters added by the Kuaiyihua base.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.main.model.CityResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 快易花获取省的信息接口
 *
 */
public class KuaiyihuaProvinceRequest extends KuaiyihuaBaseRequest<CityResultModel> {
	
	public KuaiyihuaProvinceRequest() {
		setMethod(0);		// GET
	}
	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/kyh/v1/credit/quProvince";
	}

	@Override
	protected Class<CityResultModel> getResponseClass() {
		return CityResultModel.class;
	}
	
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		// Nothing is added here; only the inherited reqTime, uid and deviceId go out.
		super.setParams(params);
	}

}
