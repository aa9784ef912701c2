/*
 * Creates an order through /createorderusepoint with the same inputs and reply shape as the plain
 * order request. Type, product id and quantity are stored at construction and sent as strings
 * alongside the current plaza's id, and the reply's orderid becomes the response field.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICreateOrderUseIntegral extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/createorderusepoint";
	
	private final int mOrderType;
	private final String mProductId;
	private final int mQuantity;
	
	public TradeAPICreateOrderUseIntegral(int orderType, String productId, int quantity) {
		super(RELATIVE_URL);
		mOrderType = orderType;
		mProductId = productId;
		mQuantity = quantity;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("type", Integer.toString(mOrderType));
		ret.put("pid", mProductId);
		ret.put("quantity", Integer.toString(mQuantity));
		// Read from global state when the parameters are built, not captured in the constructor.
		ret.put("wpid", Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId());
		return ret;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public int getServerAPIVersion() {
		return 2;
	}

	@Override
	public TradeAPICreateOrderUseIntegralResponse parseResponse(JSONObject json) {
		TradeAPICreateOrderUseIntegralResponse response = null;
		try {
			response = new TradeAPICreateOrderUseIntegralResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPICreateOrderUseIntegralResponse extends BasicResponse {
		
		public final String mOrderId;
		
		public TradeAPICreateOrderUseIntegralResponse(JSONObject json) throws JSONException {
			super(json);
			mOrderId = json.getString("orderid");
		}
	}
}
