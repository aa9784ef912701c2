/*
 * Requests the details of one order with a GET to the creditOrderDtl endpoint. The caller sets
 * tradeId and txnAcctNo through the setters before the request is built, and setParams adds them
 * after the common base parameters.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaOrderDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 快易花订单详情获取
 *
 */
public class OrderDetailRequest extends KuaiyihuaBaseRequest<KuaiyihuaOrderDetailModel> {
	
	private String tradeId;
	private String txnAcctNo;
	
	public OrderDetailRequest() {
		setMethod(0);		// GET
	}
	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/kyh/v1/repay/creditOrderDtl";
	}

	@Override
	protected Class<KuaiyihuaOrderDetailModel> getResponseClass() {
		return KuaiyihuaOrderDetailModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// Both ids go through the inherited checkNullAndSet, the same route the other requests use
		// for values that may be unset.
		checkNullAndSet(params, "tradeId", tradeId);
		checkNullAndSet(params, "txnAcctNo", txnAcctNo);
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public void setTxnAcctNo(String txnAcctNo) {
		this.txnAcctNo = txnAcctNo;
	}
	
}
