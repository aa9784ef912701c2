/*
 * Asks which payment modes a cinema supports for a given favor type and returns them as a list of
 * integer codes, one for each element of the reply's data array. It does not override
 * isCookiedRequired, so it keeps whatever the base class returns.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIQueryPaymode extends CalvotorServerAPI {
	
	private final String mCinemaId;
	private final int mFavorType;
	
	private static final String RELATIVE_URL = "/trade/querypaymode";
	
	public TradeAPIQueryPaymode(String cinemaId, int favorType){
		super(TradeAPIQueryPaymode.RELATIVE_URL);
		mCinemaId = cinemaId;
		mFavorType = favorType;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("cinemaid", mCinemaId);
		// The favor type travels as its decimal text; for example, 3 becomes "3".
		ret.put("favortype", Integer.toString(mFavorType));
		return ret;
	}
	
	@Override
	public TradeAPIQueryPaymodeResponse parseResponse(JSONObject json) {
		TradeAPIQueryPaymodeResponse response = null;
		try {
			response = new TradeAPIQueryPaymodeResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class TradeAPIQueryPaymodeResponse extends BasicResponse {
		
		public final List<Integer> mPaymodeList;

		public TradeAPIQueryPaymodeResponse(JSONObject json) throws JSONException {
			super(json);

			mPaymodeList = new ArrayList<Integer>();
			JSONArray favorArray = json.getJSONArray("data");
			for (int i = 0; i < favorArray.length(); i++) {
				JSONObject obj = favorArray.getJSONObject(i);
				// getInt makes paymode mandatory in every element. A single element without it
				// throws, and parseResponse returns null for the whole reply.
				mPaymodeList.add(obj.getInt("paymode"));
			}
		}
		
	}
	
}
