/*
 * Sends one batch lock request for an order, carrying a list of voucher ids and a list of seats,
 * and turns the reply into a latest price plus per-seat and per-voucher lock statuses. The
 * constructor stores the caller's lists by reference, and getRequestParams serialises them into
 * JSON array strings only when the request is built, so later changes to those lists are what gets
 * sent. parseResponse wraps the reply in the inner response class and returns null when a required
 * array is missing or malformed.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.util.LockStatusUtil;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.model.util.SeatLockStatusUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPILockVoucher extends CalvotorServerAPI {
	
	private final String mOrderId;
	private List<String> mVoucherIdList;
	private List<OrderSeatBoxingUtils.OrderSeat> mSeatList;
	
	private static final String RELATIVE_URL = "/trade/batchlockvoucher";
	
	public TradeAPILockVoucher(String orderId, List<String> voucherIdList, List<OrderSeatBoxingUtils.OrderSeat> seatList){
		super(TradeAPILockVoucher.RELATIVE_URL);
		mOrderId = orderId;
		mVoucherIdList = voucherIdList;
		mSeatList = seatList;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		JSONArray seatArray = new JSONArray();
		// Each seat becomes one JSON object holding its colname and rowname. If put throws, the
		// stack trace is printed and the array keeps only the seats added before the failure.
		try{
			for (OrderSeatBoxingUtils.OrderSeat seat : mSeatList) {
				JSONObject obj = new JSONObject();
				obj.put("colname", seat.colname);
				obj.put("rowname", seat.rowname);
				seatArray.put(obj);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		JSONArray vIdArray = new JSONArray();
		// Catching Exception here also covers a null voucher list. The loop's NullPointerException
		// is swallowed and "[]" is sent.
		try{
			for (String voucherId : mVoucherIdList) {
				vIdArray.put(voucherId);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// All three values go out as flat parameters, so both arrays travel as JSON text. For
		// example, two vouchers v1 and v2 give ["v1","v2"].
		ret.put("orderid", mOrderId);
		ret.put("voucherid", vIdArray.toString());
		ret.put("seat", seatArray.toString());
		return ret;
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public TradeAPILockVoucherResponse parseResponse(JSONObject json) {
		TradeAPILockVoucherResponse response = null;
		try {
			response = new TradeAPILockVoucherResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPILockVoucherResponse extends BasicResponse {

		public final int mLatestPrice;
		public final List<SeatLockStatusUtil.SeatLockStatus> mSeatStatusList;
		public final List<LockStatusUtil.LockStatus> mVoucherStatusList;

		public TradeAPILockVoucherResponse(JSONObject json) throws JSONException {
			super(json);

			// optInt gives 0 when latestprice is absent or not numeric.
			mLatestPrice = json.optInt("latestprice");
			
			// "seats" and "voucher" are required. A missing one throws JSONException, which
			// parseResponse turns into a null response.
			JSONArray seatArray = json.getJSONArray("seats");
			mSeatStatusList = new ArrayList<SeatLockStatusUtil.SeatLockStatus>();
			for (int i = 0; i < seatArray.length(); i++) {
				JSONObject obj = seatArray.getJSONObject(i);
				SeatLockStatusUtil.SeatLockStatus status = SeatLockStatusUtil.getSeatLockStatus(obj);
				mSeatStatusList.add(status);
			}
			
			JSONArray voucherList = json.getJSONArray("voucher");
			mVoucherStatusList = new ArrayList<LockStatusUtil.LockStatus>();
			for (int i = 0; i < voucherList.length(); i++) {
				JSONObject obj = voucherList.getJSONObject(i);
				LockStatusUtil.LockStatus status = LockStatusUtil.getLockStatus(obj);
				mVoucherStatusList.add(status);
			}
		}
		
	}
	
}
