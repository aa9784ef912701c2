/*
 * Loads a page of the user's coupon orders from /couponorderlist, handing the caller's map to the
 * base class with the key names status, start and num. The response walks the orderinfo array,
 * builds one CouponOrder per element in array order and appends each one to mList.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.CouponOrder;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPICouponOrderList extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/couponorderlist";
	
	public UserAPICouponOrderList(Map<String, Object> params) {
		super(RELATIVE_URL, params, new String[] {
				"status",
				"start",
				"num"
		});
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}

	@Override
	public UserAPICouponOrderListResponse parseResponse(JSONObject json) {
		UserAPICouponOrderListResponse response = null;
		try {
			response = new UserAPICouponOrderListResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class UserAPICouponOrderListResponse extends BasicResponse {
		
		/**
		 * Initialised empty, so an empty orderinfo array yields a non-null empty list.
		 */
		public final List<CouponOrder> mList = new ArrayList<CouponOrder>();
		
		public UserAPICouponOrderListResponse(JSONObject json) throws JSONException {
			super(json);
			JSONArray orderArray = json.getJSONArray("orderinfo");
			// A single bad element aborts the loop and the whole response, so parseResponse
			// returns null rather than a partial list.
			for (int i = 0; i < orderArray.length(); i++) {
				CouponOrder entity = new CouponOrder();
				JSONObject orderObj = orderArray.getJSONObject(i);
				
				entity.setOrderId(orderObj.getString("id"));
				entity.setQuantity(orderObj.getInt("quantity"));
				entity.setOrderInfoName(orderObj.getString("name"));
				entity.setOrderDescription(orderObj.getString("description"));
				entity.setSinglePrice(orderObj.getInt("price"));
				entity.setTotalPrice(orderObj.getInt("totalprice"));
				entity.setOrderInfoPhoto(PictureUtils.boxingPicture(orderObj.getJSONObject("picsrc")));
				entity.setOrderStatus(orderObj.getInt("status"));
				// Times are multiplied by the long literal 1000l, so 3600 becomes 3600000 without
				// int overflow.
				entity.setOrderPayTime(orderObj.getInt("paytime") * 1000l);
				entity.setValidStartTime(orderObj.getInt("validstarttime") * 1000l);
				entity.setValidEndTime(orderObj.getInt("validendtime") * 1000l);
				entity.setOrderCreateTime(orderObj.getInt("createtime") * 1000l);
				// Each entity is stamped with the local clock at the moment it is built, not with
				// a server time.
				entity.setCreateTime(System.currentTimeMillis());
				mList.add(entity);
			}
		}
	}
}
