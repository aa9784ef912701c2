/*
 * Fetches one coupon order from /couponorderbystatus and maps its orderinfo object onto a
 * CouponOrderDetail. The constructor hands the caller's map to the base class together with the
 * single key name oid. parseResponse then builds the nested response, whose constructor fills the
 * detail field by field.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.CouponOrderDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICouponOrderDetail extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/couponorderbystatus";
	
	public TradeAPICouponOrderDetail(Map<String, Object> params) {
		super(RELATIVE_URL, params, new String[] {
				"oid"
		});
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}

	@Override
	public TradeAPICouponOrderDetailResponse parseResponse(JSONObject json) {
		TradeAPICouponOrderDetailResponse response = null;
		try {
			response = new TradeAPICouponOrderDetailResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPICouponOrderDetailResponse extends BasicResponse {
		
		public final CouponOrderDetail mDetail = new CouponOrderDetail();
		
		public TradeAPICouponOrderDetailResponse(JSONObject json) throws JSONException {
			super(json);
			JSONObject orderObj = json.getJSONObject("orderinfo");
			
			mDetail.setOrderId(orderObj.getString("id"));
			mDetail.setProductId(orderObj.getString("pid"));
			mDetail.setQuantity(orderObj.getInt("quantity"));
			mDetail.setOrderInfoName(orderObj.getString("name"));
			mDetail.setOrderDescription(orderObj.getString("description"));
			mDetail.setSinglePrice(orderObj.getInt("price"));
			mDetail.setTotalPrice(orderObj.getInt("totalprice"));
			mDetail.setOrderInfoPhoto(PictureUtils.boxingPicture(orderObj.getJSONObject("picsrc")));
			mDetail.setOrderStatus(orderObj.getInt("status"));
			// Multiplying by the long literal 1000l widens the value before the multiplication, so
			// 1500 becomes 1500000 without int overflow; the three times below work the same way.
			mDetail.setOrderPayTime(orderObj.getInt("paytime") * 1000l);
			mDetail.setValidStartTime(orderObj.getInt("validstarttime") * 1000l);
			mDetail.setValidEndTime(orderObj.getInt("validendtime") * 1000l);
			mDetail.setOrderCreateTime(orderObj.getInt("createtime") * 1000l);
			// Stamps the local clock at parse time, which is unrelated to the server's createtime
			// above.
			mDetail.setCreateTime(System.currentTimeMillis());
			
		}
	}
}
