/*
 * Requests the credit agreement with a GET to the creditAgreeMent endpoint, sending the common
 * base parameters plus the OS name and version, and parses the reply into CreditAgreement.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.main.model.CreditAgreement;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 快易花信用协议 请求
 */
public class KuaiyihuaCreditAgreementRequest extends KuaiyihuaBaseRequest<CreditAgreement> {

	public KuaiyihuaCreditAgreementRequest() {
		setMethod(0);		// GET
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/kyh/v1/credit/creditAgreeMent";
	}

	@Override
	protected Class<CreditAgreement> getResponseClass() {
		return CreditAgreement.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "osName", "android");
		checkNullAndSet(params, "osVersion", DeviceIdProvider.getOsVersion(AppContextHolder.getContext()));
	}

	/**
	 * Overrides only to narrow the return type, so a caller can chain setDataCallback and keep
	 * this class's type for the next call on the same object.
	 */
	@Override
	public KuaiyihuaCreditAgreementRequest setDataCallback(DataCallback<CreditAgreement> callback) {
		super.setDataCallback(callback);
		return this;
	}

}
