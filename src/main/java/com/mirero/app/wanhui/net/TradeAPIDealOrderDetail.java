/*
 * Fetches one deal order from /dealorderbystatus, passing the caller's map to the base class with
 * the key names oid and status. The reply's dealorderinfo object is copied into a DealOrderDetail,
 * with its ticket array converted by TradeTicketInfoUtil and its picture object by PictureUtils.
 * Parsing is all-or-nothing: one absent or mistyped field aborts the constructor, and
 * parseResponse returns null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.DealOrderDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.TradeTicketInfoUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIDealOrderDetail extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/dealorderbystatus";
	
	public TradeAPIDealOrderDetail(Map<String, Object> params) {
		super(RELATIVE_URL, params, new String[] {
				"oid",
				"status"
		});
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}

	@Override
	public TradeAPIDealOrderDetailResponse parseResponse(JSONObject json) {
		TradeAPIDealOrderDetailResponse response = null;
		try {
			response = new TradeAPIDealOrderDetailResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIDealOrderDetailResponse extends BasicResponse {
		
		public final DealOrderDetail mDetail = new DealOrderDetail();
		
		public TradeAPIDealOrderDetailResponse(JSONObject json) throws JSONException {
			super(json);
			JSONObject orderObj = json.getJSONObject("dealorderinfo");
			
			mDetail.setOrderId(orderObj.getString("id"));
			// tradeticketinfos must be present as an array, even an empty one, or getJSONArray
			// throws.
			mDetail.setTradeTicketList(TradeTicketInfoUtil.boxingTradeTicketList(orderObj.getJSONArray("tradeticketinfos")));
			mDetail.setQuantity(orderObj.getInt("quantity"));
			mDetail.setOrderInfoName(orderObj.getString("name"));
			mDetail.setOrderDescription(orderObj.getString("description"));
			mDetail.setSinglePrice(orderObj.getInt("price"));
			mDetail.setTotalPrice(orderObj.getInt("totalprice"));
			mDetail.setOrderInfoPhoto(PictureUtils.boxingPicture(orderObj.getJSONObject("picsrc")));
			mDetail.setOrderStatus(orderObj.getInt("status"));
			// Times are scaled by 1000 in long arithmetic, so 2000 becomes 2000000 and large
			// values don't overflow int.
			mDetail.setOrderCreateTime(orderObj.getInt("createtime") * 1000l);
			mDetail.setValidStartTime(orderObj.getInt("validstarttime") * 1000l);
			mDetail.setValidEndTime(orderObj.getInt("validendtime") * 1000l);
			// These three flags are stored as the raw integers the server sends, without
			// conversion to boolean.
			mDetail.setIsRefundable(orderObj.getInt("refundable"));
			mDetail.setIsRefundExpired(orderObj.getInt("refundexpired"));
			mDetail.setIsAppointment(orderObj.getInt("appointment"));
			mDetail.setProductId(orderObj.getString("pid"));
			mDetail.setCreateTime(System.currentTimeMillis());
		}
	}
}
