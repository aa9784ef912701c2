/*
 * Holds a film ticket notice's title, ticket info, pickup code, time, gift product and remark, and
 * renders them as URL-encoded JSON for the WeChat send request.
 */
package com.mirero.app.openapi.message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmTicketWexinMessage extends BaseWeixinMessage {

	private final String mTitle, mTicketInfo, mTicketCode;
	private final String mTime, mProduct;
	private final String mRemark;
	
	/**
	 * 
	 * @param title
	 * @param ticket_info 电影名称＋影厅名称
	 * @param ticket_code 取票码
	 * @param time 观影时间
	 * @param product 赠送产品
	 * @param remark 附注
	 */
	public FilmTicketWexinMessage(
			String title,
			String ticket_info,
			String ticket_code,
			String time,
			String product,
			String remark) {
		mTitle = title;
		mTicketInfo = ticket_info;
		mTicketCode = ticket_code;
		mTime = time;
		mProduct = product;
		mRemark = remark;
	}
	
	@Override
	public String getEncodedString() {
		JSONObject json = new JSONObject();
		try {
			json.put("title", mTitle);
			// The wire keys are short: ticket info goes out as "info" and the pickup code as
			// "code".
			json.put("info", mTicketInfo);
			json.put("code", mTicketCode);
			json.put("time", mTime);
			json.put("product", mProduct);
			json.put("remark", mRemark);
		} catch (JSONException e) {
			// do nothing
		}
		// The unencoded JSON is returned if UTF-8 encoding throws, and null fields are left out of
		// the JSON.
		String data = json.toString();
		try {
			data = URLEncoder.encode(json.toString(), "UTF-8");
		} catch (UnsupportedEncodingException encodeE) {
			// do nothing
		}
		return data;
	}
}
