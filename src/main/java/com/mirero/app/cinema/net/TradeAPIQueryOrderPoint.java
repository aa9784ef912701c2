/*
 * Requests the point amount tied to one order id and exposes it as an int. The request carries
 * only the order id, and isCookiedRequired returns 2. A parse failure makes parseResponse return
 * null.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIQueryOrderPoint  extends CalvotorServerAPI {
	
	private final String mOrderId;
	
	private static final String RELATIVE_URL = "/trade/queryorderpoint";

	public TradeAPIQueryOrderPoint(String orderId){
		super(TradeAPIQueryOrderPoint.RELATIVE_URL);
		mOrderId = orderId;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		return ret;
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public TradeAPIQueryOrderPointResponse parseResponse(JSONObject json) {
		TradeAPIQueryOrderPointResponse response = null;
		try {
			response = new TradeAPIQueryOrderPointResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIQueryOrderPointResponse extends BasicResponse {
		public final int mPoint;
		
		public TradeAPIQueryOrderPointResponse(JSONObject json) throws JSONException {
			super(json);

			// optInt returns 0 when "point" is absent or not numeric, so a zero cannot be told
			// apart from a missing value.
			mPoint = json.optInt("point");
		}
		
	}
	
}
