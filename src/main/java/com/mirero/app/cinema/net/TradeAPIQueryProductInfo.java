/*
 * Fetches, for one order, the show it belongs to, the list of products with their amounts, and an
 * ischecked flag. getRequestParams adds a fixed source value of "3" next to the order id. The
 * response fills amounts and products in two lists at the same time, so index i of mAmout is the
 * amount for index i of mProductList.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.CinemaProduct;
import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.util.CinemaProductUtil;
import com.mirero.app.cinema.model.util.ShowUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIQueryProductInfo extends CalvotorServerAPI {
	
	private final String mOrderId;
	
	private static final String RELATIVE_URL = "/trade/queryproductinfo";
	
	public TradeAPIQueryProductInfo(String orderId){
		super(TradeAPIQueryProductInfo.RELATIVE_URL);
		mOrderId = orderId;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		ret.put("source", "3");
		return ret;
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public TradeAPIQueryProductInfoResponse parseResponse(JSONObject json) {
		TradeAPIQueryProductInfoResponse response = null;
		try {
			response = new TradeAPIQueryProductInfoResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIQueryProductInfoResponse extends BasicResponse {

		public final Show mShow;
		public final List<Integer> mAmout;
		public final List<CinemaProduct> mProductList;
		public final int mIsChecked;
		
		public TradeAPIQueryProductInfoResponse(JSONObject json) throws JSONException {
			super(json);

			JSONObject showObj = json.getJSONObject("show");
			mShow = ShowUtil.getShow(showObj);
			
			// "data" is optional, so when it is absent both lists stay empty. "show" above is
			// required.
			JSONArray dataArray = json.optJSONArray("data");
			mAmout = new ArrayList<Integer>();
			mProductList = new ArrayList<CinemaProduct>();
			if(dataArray != null){
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject obj = dataArray.getJSONObject(i);
					// Both amount and product are required in each element. If product is missing
					// after amount was added, the constructor throws and the partly filled lists
					// are discarded along with the response.
					mAmout.add(obj.getInt("amount"));
					JSONObject productObj = obj.getJSONObject("product");
					mProductList.add(CinemaProductUtil.getCinemaProduct(productObj));
				}
			}
			
			// optInt gives 0 when ischecked is missing.
			mIsChecked = json.optInt("ischecked");
		}
		
	}
	
}
