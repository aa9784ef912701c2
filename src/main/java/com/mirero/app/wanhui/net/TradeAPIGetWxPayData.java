/*
 * Fetches payment parameters for an order from /getwxpaydata. The reply carries them as a JSON
 * document encoded inside the string field dataString. The response constructor therefore parses
 * that string a second time and copies seven string fields out of the inner object.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIGetWxPayData extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/getwxpaydata";
	
	private final String mOrderId;
	
	public TradeAPIGetWxPayData(String oid) {
		super(RELATIVE_URL);
		mOrderId = oid;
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
	public TradeAPIGetWxPayDataResponse parseResponse(JSONObject json) {
		TradeAPIGetWxPayDataResponse response = null;
		try {
			response = new TradeAPIGetWxPayDataResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIGetWxPayDataResponse extends BasicResponse {
		
		public final String mAppId;
		
		public final String mNoncestr;
		
		public final String mPackage;
		
		public final String mPartnerId;
		
		public final String mPrepayId;
		
		public final String mSign;
		
		public final String mTimestamp;
		
		public TradeAPIGetWxPayDataResponse(JSONObject json) throws JSONException {
			super(json);
			String dataString = json.getString("dataString");
			// Throws JSONException if dataString is not valid JSON text, which parseResponse turns
			// into a null result.
			JSONObject jsonObject = new JSONObject(dataString);
			mAppId = jsonObject.getString("appid");
			mNoncestr = jsonObject.getString("noncestr");
			mPackage = jsonObject.getString("package");
			mPartnerId = jsonObject.getString("partnerid");
			mPrepayId = jsonObject.getString("prepayid");
			mSign = jsonObject.getString("sign");
			// Every field, timestamp included, is read with getString, so all seven must exist in
			// the inner object for parsing to succeed.
			mTimestamp = jsonObject.getString("timestamp");
		}
	}
}
