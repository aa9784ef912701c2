/*
 * Builds a Coupon entity from a JSON object. Id and code first pass through removeSuffix, and the
 * four date fields are converted from seconds to milliseconds.
 */
package com.mirero.app.cinema.model.util;

import com.mirero.app.cinema.dao.Coupon;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponUtil {
	
	/**
	 * As a regex in replaceAll, this two-character CR LF string matches itself literally.
	 */
	private final static String BIND_KEY_SUFFIX = "\r\n";
	/*
	 * 获得券信息对象
	 */
	public static Coupon getCoupon(JSONObject data) throws JSONException{
		Coupon coupon = new Coupon();
		// A missing key gives optString's "", which removeSuffix returns unchanged.
		coupon.setCouponId(removeSuffix(data.optString("cid")));
		coupon.setCouponCode(removeSuffix(data.optString("code")));
		coupon.setCouponType(data.optInt("type"));
		coupon.setSubType(data.optString("subtype"));
		coupon.setSubTypeId(data.optString("subtypeid"));
		coupon.setValue(data.optInt("value"));
		coupon.setCost(data.optInt("cost"));
		// Seconds times the long 1000l gives milliseconds in long arithmetic, so large second
		// counts do not overflow; a missing date becomes 0.
		coupon.setBeginDate(data.optInt("begindate")*1000l);
		coupon.setEndDate(data.optInt("enddate")*1000l);
		coupon.setSendDate(data.optInt("senddate")*1000l);
		coupon.setCreateDate(data.optInt("createdate")*1000l);
		coupon.setState(data.optInt("state"));
		coupon.setCityId(data.optString("cityId"));
		coupon.setCinemaId(data.optString("cinemaId"));
		coupon.setMerchantId(data.optString("merchantId"));
		coupon.setMerchantName(data.optString("merchantName"));
		coupon.setSupportFilms(data.optString("supportfilms"));
		return coupon;
	}

	/*
	 * 绑定券码为“AAA\r\n”形式，需截取结束符 
	 */
	private  static String removeSuffix(String action) {
		// Only when CR LF occurs are all occurrences removed and the result trimmed. For example,
		// "AAA\r\n" becomes "AAA", while " AAA" with no CR LF keeps its leading space.
		if(action.indexOf(BIND_KEY_SUFFIX)!=-1)
			return action.replaceAll(BIND_KEY_SUFFIX, "").trim();
		else
			return action;
	}
}
