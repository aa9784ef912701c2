/*
 * Lists payment bank cards at the payBankCard endpoint with method code 0. The only parameter is
 * the inherited uid, and the reply is parsed into ZhongyinTongPayBankCardModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayBankCardModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ZhongyinTongBankCardListRequest extends ZhongyinTongBaseRequest<ZhongyinTongPayBankCardModel> {

	public ZhongyinTongBankCardListRequest() {
		setMethod(0);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/ocard-xapi/v1/zyt/payBankCard";
	}

	@Override
	protected Class<ZhongyinTongPayBankCardModel> getResponseClass() {
		return ZhongyinTongPayBankCardModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
	}

	@Override
	public ZhongyinTongBankCardListRequest setDataCallback(DataCallback<ZhongyinTongPayBankCardModel> callback) {
		super.setDataCallback(callback);
		return this;
	}
}
