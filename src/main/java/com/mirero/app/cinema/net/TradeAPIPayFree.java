/*
 * Posts an order id and mobile number to the payfree endpoint and reads a pickup ticket code from
 * the reply. Its request and response handling match the debit-card payment call, except that it
 * sends no card fields and does not override the HTTP request type.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIPayFree extends CalvotorServerAPI {
	
	private final String mOrderId;
	private final String mMobile;
	
	private static final String RELATIVE_URL = "/trade/payfree";

	public TradeAPIPayFree(String orderId, String mobile){
		super(TradeAPIPayFree.RELATIVE_URL);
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
	public TradeAPIPayFreeResponse parseResponse(JSONObject json) {
		TradeAPIPayFreeResponse response = null;
		try {
			// On a parse failure the stack trace is printed and null is returned. The only field
			// read is optional, so in practice only the BasicResponse constructor can throw here.
			response = new TradeAPIPayFreeResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIPayFreeResponse extends BasicResponse {
		public final String mPickupTicketCode; // 取票码
		
		public TradeAPIPayFreeResponse(JSONObject json) throws JSONException {
			super(json);

			// An absent code gives "".
			mPickupTicketCode = json.optString("pickupticketcode");
		}
		
	}
	
}
