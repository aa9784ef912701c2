/*
 * Requests payment data for an order from /getpaydata, sending the order id and the caller's type
 * value. The reply's dataString field is wrapped unchanged in the response. If dataString is
 * missing, parseResponse logs the exception and returns null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIGetPayData extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/getpaydata";
	
	private final String mOrderId;
	private final int mType; 
	
	public TradeAPIGetPayData(String oid, int type) {
		super(RELATIVE_URL);
		mOrderId = oid;
		mType = type;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		// Unlike the order id, type is passed to put as an int rather than first converted to a
		// string.
		ret.put("type", mType);
		return ret;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}

	@Override
	public TradeAPIGetDataStringResponse parseResponse(JSONObject json) {
		TradeAPIGetDataStringResponse response = null;
		try {
			response = new TradeAPIGetDataStringResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIGetDataStringResponse extends BasicResponse {
		
		public final String mDataString;
		
		public TradeAPIGetDataStringResponse(JSONObject json) throws JSONException {
			super(json);
			mDataString = json.getString("dataString");
		}
	}
}
