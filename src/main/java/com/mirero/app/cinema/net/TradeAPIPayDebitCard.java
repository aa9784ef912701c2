/*
 * Pays an order with a debit card, sending the order id, card number, password and mobile number
 * as flat parameters, and reads back the pickup ticket code from the reply. It overrides both
 * isCookiedRequired and getHttpRequestType, returning 2 from each.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIPayDebitCard extends CalvotorServerAPI {
	
	private final String mOrderId;
	private final String mCardNumber;
	private final String mPassword;
	private final String mMobile;
	
	private static final String RELATIVE_URL = "/trade/paydebitcard";

	public TradeAPIPayDebitCard(String orderId, String cardNumber, String password, String mobile){
		super(TradeAPIPayDebitCard.RELATIVE_URL);
		mOrderId = orderId;
		mCardNumber = cardNumber;
		mPassword = password;
		mMobile = mobile;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("orderid", mOrderId);
		ret.put("cardnumber", mCardNumber);
		ret.put("password", mPassword);
		ret.put("mobile", mMobile);
		return ret;
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}
	@Override
	public int getHttpRequestType() {
		return 2;
	}
	
	@Override
	public TradeAPIPayDebitCardResponse parseResponse(JSONObject json) {
		TradeAPIPayDebitCardResponse response = null;
		try {
			// A JSONException while building the response is printed and null is returned, so
			// callers must check for null before reading the code.
			response = new TradeAPIPayDebitCardResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIPayDebitCardResponse extends BasicResponse {

		public final String mPickupTicketCode; // 取票码
		
		public TradeAPIPayDebitCardResponse(JSONObject json) throws JSONException {
			super(json);

			// optString yields an empty string when pickupticketcode is absent.
			mPickupTicketCode = json.optString("pickupticketcode");
		}
		
	}
	
}
