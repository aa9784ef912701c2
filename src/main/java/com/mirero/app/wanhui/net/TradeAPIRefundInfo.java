/*
 * Requests refund information for one order from /applyrefundinfo and converts the reply's
 * tradeticketinfo array into a list of TradeTicketInfoUtil.TradeTicket objects. Like the coupon
 * download request, it also overrides getHttpRequestType with a fixed value.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.utils.TradeTicketInfoUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIRefundInfo extends WanhuiServerAPI {

	private final static String RELATIVE_URL = "/applyrefundinfo";

	/**
	 * Not final, unlike the other requests' fields, though only the constructor assigns it.
	 */
	private String mOrderId;

	public TradeAPIRefundInfo(String orderId) {
		super(RELATIVE_URL);
		mOrderId = orderId;
	}

	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		return ret;
	}

	@Override
	public int getHttpRequestType() {
		return 2;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}

	@Override
	public TradeAPIRefundInfoResponse parseResponse(JSONObject json) {
		TradeAPIRefundInfoResponse response = null;
		try {
			response = new TradeAPIRefundInfoResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	public class TradeAPIRefundInfoResponse extends BasicResponse {

		public final List<TradeTicketInfoUtil.TradeTicket> mOrderList;

		public TradeAPIRefundInfoResponse(JSONObject json) throws JSONException {
			super(json);
			JSONArray jsArray = json.getJSONArray("tradeticketinfo");
			// The list comes from unboxingTradeTicketList, whereas the deal order request uses
			// boxingTradeTicketList on its array.
			mOrderList = TradeTicketInfoUtil.unboxingTradeTicketList(jsArray);
		}
	}
}
