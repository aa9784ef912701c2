/*
 * Fetches the full detail of one order by id and parses the reply into the order record, its
 * product orders, its favor entries and its favor activities. getRequestParams sends only the
 * order id. parseResponse builds the inner response and returns null if any required part of the
 * reply is missing.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.dao.FavorActivity;
import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.model.util.FavorActivityUtil;
import com.mirero.app.cinema.model.util.FavorUtil;
import com.mirero.app.cinema.model.util.OrderDetailUtil;
import com.mirero.app.cinema.model.util.ProductOrderUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIOrderDetail extends CalvotorServerAPI {
	
	private String mOrderId;
	
	public static final String RELATIVE_URL = "/trade/orderdetail";
	
	/**
	 * The map is not read, so mOrderId stays null with this constructor.
	 */
	public TradeAPIOrderDetail(Map<String, Object> params) {
		super(TradeAPIOrderDetail.RELATIVE_URL);
	}
	
	public TradeAPIOrderDetail(String orderId){
		super(TradeAPIOrderDetail.RELATIVE_URL);
		mOrderId = orderId;
	}

	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		return ret;
	}
	
	
	@Override
	public TradeAPIOrderDetailResponse parseResponse(JSONObject json) {
		TradeAPIOrderDetailResponse response = null;
		try {
			response = new TradeAPIOrderDetailResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIOrderDetailResponse extends BasicResponse {
		
		public final OrderDetail mDetail;
		public final List<CinemaProductOrderDetail> mList;
		public final List<FavorUtil.OrderFavorInfo> mFavorList;
		public final List<FavorActivity> mFavorActivityList;
		
		public TradeAPIOrderDetailResponse(JSONObject json) throws JSONException {
			super(json);

			// "order" and "productorder" are required and throw when absent. "favorinfo",
			// "cinemainfo" and "favoractivityinfo" are read with opt calls, so when they are
			// absent a null is passed on instead of the parse failing.
			JSONObject orderObj = json.getJSONObject("order");
			mDetail = OrderDetailUtil.getOrderDetail(orderObj);
			
			JSONArray orderArray = json.getJSONArray("productorder");
			mList = ProductOrderUtil.getProductOrder(orderArray);
			mFavorList = FavorUtil.getOrderFavor(json.optJSONArray("favorinfo"));
			JSONObject cinemaObj = json.optJSONObject("cinemainfo");

            // The cinema name is copied onto mDetail after it is built, so this step must stay
            // after getOrderDetail. A cinemainfo object without "name" throws, and the whole
            // response is lost.
            if (cinemaObj != null) {
                mDetail.setCinemaName(cinemaObj.getString("name"));
            }

			mFavorActivityList = FavorActivityUtil.getFavorActivity(json.optJSONArray("favoractivityinfo"));
		}
		
	}
	
}
