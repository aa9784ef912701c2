/*
 * Asks /getwappayurl for a payment page URL for an order on a given channel and returns it in the
 * response's mUrl field, or null when the reply has no url.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIGetWapPayUrl extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/getwappayurl";
	
	/**
	 * Channel values callers can pass to the constructor; the constructor itself accepts any
	 * string without checking it against these.
	 */
	public final static String PAY_WAP_CHANNEL_ALI = "ali";
	public final static String PAY_WAP_CHANNEL_TEN = "ten";
	
	private final String mOrderId;
	private final String mChannel; 
	
	public TradeAPIGetWapPayUrl(String oid, String channel) {
		super(RELATIVE_URL);
		mOrderId = oid;
		mChannel = channel;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		ret.put("channel", mChannel);
		return ret;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}

	@Override
	public TradeAPIGetWapPayUrlResponse parseResponse(JSONObject json) {
		TradeAPIGetWapPayUrlResponse response = null;
		try {
			response = new TradeAPIGetWapPayUrlResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIGetWapPayUrlResponse extends BasicResponse {
		
		public final String mUrl;
		
		public TradeAPIGetWapPayUrlResponse(JSONObject json) throws JSONException {
			super(json);
			mUrl = json.getString("url");
		}
	}
}
