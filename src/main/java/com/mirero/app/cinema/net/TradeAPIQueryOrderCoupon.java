/*
 * Checks which of a list of coupon ids can be applied to an order. The ids are sent as one JSON
 * array string, and the reply is read back in the same order. The inner response class is
 * non-static and reads the outer mCouponList, so its availability list lines up index for index
 * with the ids passed to the constructor.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIQueryOrderCoupon extends CalvotorServerAPI {
	
	private final String mOrderId;
	private final List<String> mCouponList;
	
	private static final String RELATIVE_URL = "/trade/queryordercoupon";
	
	public TradeAPIQueryOrderCoupon(String orderId, List<String> couponList){
		super(TradeAPIQueryOrderCoupon.RELATIVE_URL);
		mOrderId = orderId;
		mCouponList = couponList;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		
		JSONArray array = new JSONArray();
		// Catching Exception means a null coupon list sends "[]" instead of failing.
		try{
			for (String couponId : mCouponList) {
				array.put(couponId);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		ret.put("coupon", array.toString());
		
		return ret;
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public TradeAPIQueryOrderCouponResponse parseResponse(JSONObject json) {
		TradeAPIQueryOrderCouponResponse response = null;
		try {
			response = new TradeAPIQueryOrderCouponResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	public class TradeAPIQueryOrderCouponResponse extends BasicResponse {
		
		public final ArrayList<Integer> mIsAvailable;
		
		public TradeAPIQueryOrderCouponResponse(JSONObject json) throws JSONException {
			super(json);

			JSONArray availableArray = json.getJSONArray("isavailable");
			mIsAvailable = new ArrayList<Integer>();
			// Element i of isavailable must be an object keyed by the i-th coupon id. For example,
			// ids ["c1","c2"] with [{"c1":1},{"c2":0}] give [1,0]. A missing key gives 0, and an
			// array shorter than the id list throws, which makes the response null.
			for (int i=0; mCouponList != null && i<mCouponList.size(); i++) {
				JSONObject obj = availableArray.getJSONObject(i);
				String couponId = mCouponList.get(i);
				int flag = obj.optInt(couponId);
				mIsAvailable.add(flag);
			}
		}
		
	}
	
}
