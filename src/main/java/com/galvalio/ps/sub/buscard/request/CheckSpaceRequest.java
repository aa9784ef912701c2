/*
 * Queries the remaining secure element space for a card application at judgeSpace.action on the
 * plain server API URL, using method code 0. Four string fields, set through the fluent setters,
 * become parameters of the same names, and the response is read as CheckSpaceModel.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.CheckSpaceModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 *查询第三方卡安全域剩余空间
 *
 */
public class CheckSpaceRequest extends ApiRequest<CheckSpaceModel> {

	/** 安全域ID   IMEI	*/
	private String seid;
	/** NFC应用版本号 */
	private String appVersion;
	/** 卡应用实例ID  */
	private String appAid;
	/** 安全域剩余空间 */
	private String restSize;

	public CheckSpaceRequest() {
		setMethod(0);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/apkp/v1/TSMServer/judgeSpace.action";
	}

	@Override
	protected Class<CheckSpaceModel> getResponseClass() {
		return CheckSpaceModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// seid, appVersion, appAid and restSize are all sent as strings, so a numeric size must be
		// turned into a String before setRestSize is called.
		checkNullAndSet(params, "seid", seid);
		checkNullAndSet(params, "appVersion", appVersion);
		checkNullAndSet(params, "appAid", appAid);
		checkNullAndSet(params, "restSize", restSize);

	}

	public CheckSpaceRequest setSeid(String seid) {
		this.seid = seid;
		return this;
	}
	public CheckSpaceRequest setAppVersion(String appVersion) {
		this.appVersion = appVersion;
		return this;
	}
	public CheckSpaceRequest setAppAid(String appAid) {
		this.appAid = appAid;
		return this;
	}
	public CheckSpaceRequest setRestSize(String restSize) {
		this.restSize = restSize;
		return this;
	}

	/**
	 * Returns this rather than the superclass result, so a caller chaining from here still holds
	 * this very request.
	 */
	@Override
	public ApiRequest<CheckSpaceModel> setDataCallback(final DataCallback<CheckSpaceModel> dataCallback) {
		super.setDataCallback(dataCallback);
		return this;
	}

}
