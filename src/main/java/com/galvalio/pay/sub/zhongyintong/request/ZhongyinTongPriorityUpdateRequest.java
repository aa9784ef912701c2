/*
 * Saves the payment bank card list at payBankCardSet with method code 1, and the reply is a
 * StatusModel. The list arrives as one string and is sent after the inherited uid.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ZhongyinTongPriorityUpdateRequest extends ZhongyinTongBaseRequest<StatusModel> {
	//		银行卡集合
	private String payTypeList;

	public ZhongyinTongPriorityUpdateRequest() {
		setMethod(1);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/ocard-xapi/v1/zyt/payBankCardSet";
	}

	@Override
	protected Class<StatusModel> getResponseClass() {
		return StatusModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// The list is forwarded as a single string value, so any encoding of the cards into it is
		// done by the caller before setPayTypeList.
		checkNullAndSet(params, "payTypeList", payTypeList);
	}

	@Override
	public ZhongyinTongPriorityUpdateRequest setDataCallback(DataCallback<StatusModel> callback) {
		super.setDataCallback(callback);
		return this;
	}

	public ZhongyinTongPriorityUpdateRequest setPayTypeList(String payTypeList) {
		this.payTypeList = payTypeList;
		return this;
	}
}
