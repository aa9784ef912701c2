/*
 * Fetches Kuaiyihua configuration with a GET to the quConfig endpoint, parsed into
 * KuaiyihuaConfigModel; it sends only the common parameters from the Kuaiyihua base and nothing of
 * its own.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 快易花相关配置信息获取
 *
 */
public class KuaiyihuaConfigRequest extends KuaiyihuaBaseRequest<KuaiyihuaConfigModel> {

	public KuaiyihuaConfigRequest() {
		setMethod(0);		// GET
	}
	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/kyh/v1/credit/quConfig";
	}

	@Override
	protected Class<KuaiyihuaConfigModel> getResponseClass() {
		return KuaiyihuaConfigModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		// Adds no parameters beyond the inherited ones; the override only delegates.
		super.setParams(params);
	}
	
}
