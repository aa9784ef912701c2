/*
 * Pages through card transactions at cardBillTxn with method code 0. The page number and page size
 * are strings set by chained setters and sent after the inherited uid. Each reply is parsed into
 * ZhongyinTongTradeConsumptionModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ZhongyinTongConsumptionRequest extends ZhongyinTongBaseRequest<ZhongyinTongTradeConsumptionModel> {
	private String  pageCurr;
	private String  pageSize;
	public ZhongyinTongConsumptionRequest() {
		setMethod(0);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardBillTxn";
	}

	@Override
	protected Class<ZhongyinTongTradeConsumptionModel> getResponseClass() {
		return ZhongyinTongTradeConsumptionModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// Both paging values go out as strings; fetching page 2 with 10 rows means
		// setPageCurr("2").setPageSize("10"), and unset values stay null.
		checkNullAndSet(params, "pageCurr", pageCurr);
		checkNullAndSet(params, "pageSize", pageSize);
	}

	@Override
	public ZhongyinTongConsumptionRequest setDataCallback(DataCallback<ZhongyinTongTradeConsumptionModel> callback) {
		super.setDataCallback(callback);
		return this;
	}

	public ZhongyinTongConsumptionRequest setPageCurr(String pageCurr) {
		this.pageCurr = pageCurr;
		return this;
	}

	public ZhongyinTongConsumptionRequest setPageSize(String pageSize) {
		this.pageSize = pageSize;
		return this;
	}
}
