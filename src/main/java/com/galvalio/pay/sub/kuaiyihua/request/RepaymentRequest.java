/*
 * Requests the list of repayments due from the duePay endpoint. Page size, limit type and last row
 * number are fixed in the constructor as strings and added after the common Kuaiyihua fields.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 应还款列表请求
 */
public class RepaymentRequest extends KuaiyihuaBaseRequest<RepaymentModel> {

	private String pageSize;												//每页数量
	private String limitType;												//还款类型
	private String lastRowNum;												//最后一条记录
	
	/**
	 * There are no setters, so a new request object is needed for each page or limit type.
	 */
	public RepaymentRequest(String pageSize, String limitType, String lastRowNum) {
		super();
		this.pageSize = pageSize;
		this.limitType = limitType;
		this.lastRowNum = lastRowNum;
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/kyh/v1/repay/duePay";
	}

	@Override
	protected Class<RepaymentModel> getResponseClass() {
		return RepaymentModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "pageSize", pageSize);
		checkNullAndSet(params, "limitType", limitType);
		checkNullAndSet(params, "lastRowNum", lastRowNum);
	}
	
}
