/*
 * Pages through repayment history with a GET to the payHistory endpoint. The caller sets the page
 * size and the row number of the last record already held using chainable setters, and both go out
 * as integer parameters after the common ones.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaRepaymentRecordModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 分页获取还款记录
 */
public class RepaymentRecordRequest extends KuaiyihuaBaseRequest<KuaiyihuaRepaymentRecordModel> {
	
	private static String pageSizeKey = "pageSize";
	private static String lastRowNumKey = "lastRowNum";
	
	/**
	 * Both default to 0 until set; they are put directly rather than through checkNullAndSet, so a
	 * zero is sent as is.
	 */
	private int lastRowNum;
	private int pageSize;
	
	public RepaymentRecordRequest() {
		setMethod(0);		// GET
	}

	@Override
	public int getServerAPIVersion() {
		return 0;
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/kyh/v1/repay/payHistory";
	}

	@Override
	protected Class<KuaiyihuaRepaymentRecordModel> getResponseClass() {
		return KuaiyihuaRepaymentRecordModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		params.put(lastRowNumKey, lastRowNum);
		params.put(pageSizeKey, pageSize);
	}
	
	public RepaymentRecordRequest setLastRowNum(int lastRowNum) {
		this.lastRowNum = lastRowNum;
		return this;
	}
	
	public RepaymentRecordRequest setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

}
