/*
 * Requests quick-buy information for a film at a cinema and returns a show, a reason string and a
 * seat list. The seats are built as OrderSeatBoxingUtils.OrderSeat, the same type
 * TradeAPILockVoucher takes and writes back out as colname and rowname. It keeps the base class
 * cookie setting.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.model.util.ShowUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIQueryQuickBuyInfo extends CalvotorServerAPI {
	
	private final String mFilmId;
	private final String mCinemaId;
	
	private static final String RELATIVE_URL = "/trade/queryquickbuyinfo";
	
	public TradeAPIQueryQuickBuyInfo(String filmId, String cinemaId){
		super(TradeAPIQueryQuickBuyInfo.RELATIVE_URL);
		mFilmId = filmId;
		mCinemaId = cinemaId;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("filmid", mFilmId);
		ret.put("cinemaid", mCinemaId);
		return ret;
	}
	
	@Override
	public TradeAPIQueryQuickBuyInfoResponse parseResponse(JSONObject json) {
		TradeAPIQueryQuickBuyInfoResponse response = null;
		try {
			response = new TradeAPIQueryQuickBuyInfoResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIQueryQuickBuyInfoResponse extends BasicResponse {
		
		public final Show mShow;
		public final String mReason;
		public final List<OrderSeatBoxingUtils.OrderSeat> mSeatList;
		
		public TradeAPIQueryQuickBuyInfoResponse(JSONObject json) throws JSONException {
			super(json);

			JSONObject showObj = json.getJSONObject("show");
			mShow = ShowUtil.getShow(showObj);
			// The reason defaults to "" when absent.
			mReason = json.optString("reason");
			mSeatList = new ArrayList<OrderSeatBoxingUtils.OrderSeat>();
			// "show" and "seat" are required. A missing one throws, and parseResponse returns
			// null.
			JSONArray seatArray = json.getJSONArray("seat");
			for (int index = 0; index < seatArray.length(); index++) {
				JSONObject obj = seatArray.getJSONObject(index);
				// A missing colname or rowname becomes "", so a seat can be created with empty
				// names. Note that the OrderSeat constructor takes the column before the row.
				String colName = obj.optString("colname");
				String rowName = obj.optString("rowname");
				OrderSeatBoxingUtils.OrderSeat seat = new OrderSeatBoxingUtils.OrderSeat(colName, rowName);
				mSeatList.add(seat);
			}
		}
		
	}
	
}
