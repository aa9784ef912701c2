/*
 * Submits a filled-in application form as a POST to the commitInput endpoint and expects a
 * StatusModel back. The caller must call setRequestModel before parameters are built, because
 * setParams reads every form field from that model. The OS name, the OS version and a fixed house
 * type are added alongside the form fields, after the common fields from the Kuaiyihua base.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.model.KuaiyihuaCommitApplyRequestModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 快易花提交申请请求
 */
public class KuaiyihuaCommitApplyRequest extends KuaiyihuaBaseRequest<StatusModel> {

	/**
	 * Stays null until setRequestModel is called; setParams dereferences it, so it must be set
	 * before the request builds its parameters.
	 */
	private KuaiyihuaCommitApplyRequestModel requestModel;							//请求数据类

	public void setRequestModel(KuaiyihuaCommitApplyRequestModel requestModel) {
		this.requestModel = requestModel;
	}

	public KuaiyihuaCommitApplyRequest() {
		setMethod(1);		// POST
	}
	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}
	
	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/kyh/v1/credit/commitInput";
	}

	@Override
	protected Class<StatusModel> getResponseClass() {
		return StatusModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		// Calls super first so reqTime, uid and deviceId are in place before the form fields.
		super.setParams(params);
		// The OS name is a literal, while the version below is looked up from the application
		// context on each build.
		checkNullAndSet(params, "osName", "android");
		checkNullAndSet(params, "osVersion", DeviceIdProvider.getOsVersion(AppContextHolder.getContext()));
		checkNullAndSet(params, "name", requestModel.getName());
		checkNullAndSet(params, "phone", requestModel.getPhone());
		checkNullAndSet(params, "maritalStatus", requestModel.getMaritalStatus());
		checkNullAndSet(params, "degree", requestModel.getDegree());
		checkNullAndSet(params, "province", requestModel.getProvince());
		checkNullAndSet(params, "city", requestModel.getCity());
		checkNullAndSet(params, "district", requestModel.getDistrict());
		checkNullAndSet(params, "address", requestModel.getAddress());
		// House type is always sent as the constant "0"; no model value is read for it here.
		checkNullAndSet(params, "houseType", "0");
		checkNullAndSet(params, "homePhone", requestModel.getHomePhone());
		checkNullAndSet(params, "companyName", requestModel.getCompanyName());
		checkNullAndSet(params, "compProvince", requestModel.getCompProvince());
		checkNullAndSet(params, "compCity", requestModel.getCompCity());
		checkNullAndSet(params, "compDistrict", requestModel.getCompDistrict());
		checkNullAndSet(params, "companyAddr", requestModel.getCompanyAddr());
		checkNullAndSet(params, "companyTele" , requestModel.getCompanyTele());
		checkNullAndSet(params, "companyLevel", requestModel.getCompanyLevel());
		checkNullAndSet(params, "contactName", requestModel.getContactName());
		checkNullAndSet(params, "contactPhone", requestModel.getContactPhone());
		checkNullAndSet(params, "contactRelation", requestModel.getContactRelation());
		checkNullAndSet(params, "recommendPhone", requestModel.getRecommendPhone());
		checkNullAndSet(params, "recommendCode", requestModel.getRecommendCode());
		checkNullAndSet(params, "contactInfos", requestModel.getContactInfos());	
	}
}
