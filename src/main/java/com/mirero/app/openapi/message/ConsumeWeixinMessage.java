/*
 * Holds a consumption notice's amount, address, time and remark and renders them as URL-encoded
 * JSON for the WeChat send request.
 */
package com.mirero.app.openapi.message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeWeixinMessage extends BaseWeixinMessage {

	private final String mPay, mAddress, mTime;
	private final String mRemark;
	
	/**
	 * 
	 * @param pay 消费金额
	 * @param remark 附注
	 */
	public ConsumeWeixinMessage(
			String pay,
			String address,
			String time,
			String remark) {
		mPay = pay;
		mAddress = address;
		mTime = time;
		mRemark = remark;
	}
	
	@Override
	public String getEncodedString() {
		JSONObject json = new JSONObject();
		try {
			json.put("pay", mPay);
			json.put("address", mAddress);
			json.put("time", mTime);
			json.put("remark", mRemark);
		} catch (JSONException e) {
			// do nothing
		}
		// The raw JSON is the fallback if UTF-8 encoding throws. A null field is omitted, because
		// org.json's put with a null value removes the key.
		String data = json.toString();
		try {
			data = URLEncoder.encode(json.toString(), "UTF-8");
		} catch (UnsupportedEncodingException encodeE) {
			// do nothing
		}
		return data;
	}
}
