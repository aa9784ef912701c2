/*
 * Builds a refund request for the relative path /applyrefund by adding the caller's trade-numbers
 * string under the key tradenos to the parameters the base class supplies.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.RequestParams;

public class TradeAPIApplyRefund extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/applyrefund";
	
	private final String mTradeNos;
	
	public TradeAPIApplyRefund(String tradeNos) {
		super(RELATIVE_URL);
		mTradeNos = tradeNos;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("tradenos", mTradeNos);
		return ret;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}
}
