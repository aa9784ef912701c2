/*
 * Fetches card types for a city and cinema from /info/cardtype and converts them to BuyCardType
 * objects. The constructor passes the value map and the cityid and cinemaid keys to the base
 * class. parseResponse builds the response and returns null on a JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.BuyCardType;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIBuyCardType extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/cardtype";
	
	public InfoAPIBuyCardType(final Map<String, Object> values) {
		super(RELATIVE_URL, values, new String[] {
				"cityid", "cinemaid",
		});
	}
	
	@Override
	public InfoAPIBuyCardTypeResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPIBuyCardTypeResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public class InfoAPIBuyCardTypeResponse extends BasicResponse {
		public final List<BuyCardType> mList = new ArrayList<BuyCardType>();
		public InfoAPIBuyCardTypeResponse(final JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
            	BuyCardType buyCardType = new BuyCardType();
                // Each element must wrap its fields in a buycardtype object. An element without
                // one throws, and the whole list is dropped.
                JSONObject bcTypeJSON = array.getJSONObject(i).getJSONObject("buycardtype");
                buyCardType.setCityId(bcTypeJSON.optString("cityid"));
                buyCardType.setCinemaId(bcTypeJSON.optString("cinemaid"));
                // type is numeric and defaults to 0. subtype and subtypeid stay strings and
                // default to empty.
                buyCardType.setBuyCardType(bcTypeJSON.optInt("type"));
                buyCardType.setBuyCardSubType(bcTypeJSON.optString("subtype"));
                buyCardType.setBuyCardSubTypeId(bcTypeJSON.optString("subtypeid"));
                buyCardType.setCreateTime(System.currentTimeMillis());
                mList.add(buyCardType);
            }
		}
	}

}
