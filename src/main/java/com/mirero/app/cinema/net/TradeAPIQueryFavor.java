/*
 * Looks up the favor activities for one show id and parses the reply's data array into
 * FavorActivity objects through FavorActivityUtil. The order detail call reads favor activities
 * with optJSONArray, but this call requires the array to be present.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FavorActivity;
import com.mirero.app.cinema.model.util.FavorActivityUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIQueryFavor extends CalvotorServerAPI {
	
	private final String mShowId;
	
	private static final String RELATIVE_URL = "/trade/queryfavor";
	
	public TradeAPIQueryFavor(String showId){
		super(TradeAPIQueryFavor.RELATIVE_URL);
		mShowId = showId;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("showid", mShowId);
		return ret;
	}
	
	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public TradeAPIQueryFavorResponse parseResponse(JSONObject json) {
		TradeAPIQueryFavorResponse response = null;
		try {
			response = new TradeAPIQueryFavorResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	public class TradeAPIQueryFavorResponse extends BasicResponse {
		
		public final List<FavorActivity> mFavorList;
		
		public TradeAPIQueryFavorResponse(JSONObject json) throws JSONException {
			super(json);

			// getJSONArray throws when "data" is absent or not an array. parseResponse then
			// returns null rather than an empty list.
			mFavorList = FavorActivityUtil.getFavorActivity(json.getJSONArray("data"));
		}
		
	}
	
}
