/*
 * Creates an order through /createorder. The constructor keeps the order type, product id and
 * quantity, and getRequestParams sends them as strings together with the current plaza's id.
 * parseResponse yields a response carrying the new order id, or null when the reply has no usable
 * orderid.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICreateOrder extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/createorder";
	
	private final int mOrderType;
	private final String mProductId;
	private final int mQuantity;
	
	public TradeAPICreateOrder(int orderType, String productId, int quantity) {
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
		// The plaza id is read from the global remote model each time parameters are built, so it
		// reflects the plaza current at send time rather than at construction.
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
	public TradeAPICreateOrderResponse parseResponse(JSONObject json) {
		TradeAPICreateOrderResponse response = null;
		try {
			response = new TradeAPICreateOrderResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPICreateOrderResponse extends BasicResponse {
		
		public final String mOrderId;
		
		public TradeAPICreateOrderResponse(JSONObject json) throws JSONException {
			super(json);
			mOrderId = json.getString("orderid");
		}
	}
}
