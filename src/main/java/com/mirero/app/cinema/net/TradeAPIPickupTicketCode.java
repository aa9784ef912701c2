/*
 * Asks the server for the pickup ticket code of an order, identified by order id and mobile
 * number, and exposes it on the response. isCookiedRequired returns 2, as in most of the trade
 * calls in this package.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIPickupTicketCode  extends CalvotorServerAPI {
	
	private final String mOrderId;
	private final String mMobile;
	
	private static final String RELATIVE_URL = "/trade/pickupticketcode";

	public TradeAPIPickupTicketCode(String orderId, String mobile){
		super(TradeAPIPickupTicketCode.RELATIVE_URL);
		mOrderId = orderId;
		mMobile = mobile;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		ret.put("mobile", mMobile);
		return ret;
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public TradeAPIPickUpTicketCodeResponse parseResponse(JSONObject json) {
		TradeAPIPickUpTicketCodeResponse response = null;
		try {
			response = new TradeAPIPickUpTicketCodeResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIPickUpTicketCodeResponse extends BasicResponse {
		public final String mPickupTicketCode; // 取票码

		public TradeAPIPickUpTicketCodeResponse(JSONObject json) throws JSONException {
			super(json);

			// optString returns an empty string when pickupticketcode is missing, so callers
			// cannot tell an empty code from a missing one.
			mPickupTicketCode = json.optString("pickupticketcode");
		}
		
	}

}
