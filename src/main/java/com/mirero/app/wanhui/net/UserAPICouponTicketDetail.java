/*
 * Fetches one coupon ticket from /usercoupon and maps the reply into a CouponTicketDetail. The
 * constructor passes the caller's map to the base class with the key names tid and wpid, and also
 * keeps tid itself because the parser reads no ticket id from the reply. Top-level reply fields
 * supply the code, status, use time and store list, and the nested coupon object supplies the
 * coupon's own attributes.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.CouponTicketDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPICouponTicketDetail extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/usercoupon";
	
	private final String mTicketId;
	
	public UserAPICouponTicketDetail(Map<String, Object> params) {
		super(RELATIVE_URL, params, new String[] {
				"tid",
				"wpid"
		});
		// The cast requires tid to be a String in the map; a missing tid leaves mTicketId null.
		mTicketId = (String)params.get("tid");
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}

	@Override
	public UserAPICouponTicketDetailResponse parseResponse(JSONObject json) {
		UserAPICouponTicketDetailResponse response = null;
		try {
			response = new UserAPICouponTicketDetailResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class UserAPICouponTicketDetailResponse extends BasicResponse {
		
		public final CouponTicketDetail mDetail = new CouponTicketDetail();
		
		public UserAPICouponTicketDetailResponse(JSONObject json) throws JSONException {
			super(json);
			// The non-static inner class reads the enclosing request's mTicketId, so the response
			// can only be built from a request instance.
			mDetail.setTicketId(mTicketId);
			mDetail.setCode(json.getString("code"));
			mDetail.setStoreNote(json.getString("description"));
			mDetail.setTicketStatus(json.getInt("couponstatus"));
			mDetail.setUseTime(json.getInt("usetime") * 1000l);
			// The stores array is kept as its JSON text rather than parsed into objects.
			mDetail.setStoreList(json.getJSONArray("stores").toString());
			
			JSONObject couponObj = json.getJSONObject("coupon");
			mDetail.setCouponId(couponObj.getString("cid"));
			mDetail.setBusinessId(couponObj.getString("bid"));
			mDetail.setName(couponObj.getString("name"));
			mDetail.setShortName(couponObj.getString("shortname"));
			mDetail.setPicture(PictureUtils.boxingPicture(couponObj.getJSONObject("picsrc")));
			mDetail.setType(couponObj.getInt("type"));
			mDetail.setIsConsume(couponObj.getInt("isconsume"));
			mDetail.setPayType(couponObj.getInt("paytype"));
			mDetail.setStartTime(couponObj.getInt("starttime") * 1000l);
			mDetail.setEndTime(couponObj.getInt("endtime") * 1000l);
			mDetail.setStoreCategoryId(couponObj.getInt("scid"));
			mDetail.setSummary(couponObj.getString("summary"));
			mDetail.setPrice(couponObj.getInt("price"));
			mDetail.setCouponCount(couponObj.getInt("couponcnt"));
			mDetail.setPoint(couponObj.getInt("point"));
			mDetail.setExpiredOffset(couponObj.getInt("expiredoffset"));
			mDetail.setStoreList(json.getJSONArray("stores").toString());
			mDetail.setCreateTime(System.currentTimeMillis());
		}
	}
}
