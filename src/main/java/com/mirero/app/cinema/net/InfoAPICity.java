/*
 * Fetches the city list from /info/city and converts each data element into a City. The
 * no-argument constructor passes only the relative URL, so the request carries no caller values.
 * parseResponse builds the response and returns null on any JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.City;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPICity extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/city";
	
	public InfoAPICity() {
		super(RELATIVE_URL);
	}
	
	@Override
	public InfoAPICityResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPICityResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public class InfoAPICityResponse extends BasicResponse {
		public final List<City> mList = new ArrayList<City>();

		public InfoAPICityResponse(final JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
			for(int i = 0; i < array.length(); i++) {
				City city = new City();
				JSONObject cityJSON = array.getJSONObject(i);
				// City fields are nested under city, while the groupon flag is read from the outer
				// element. Only an isgroupon value of 1 sets the flag.
				JSONObject cityInfoJSON = cityJSON.getJSONObject("city");
				city.setCityId(cityInfoJSON.optString("cid"));
				city.setName(cityInfoJSON.optString("name"));
				city.setFirstLetter(cityInfoJSON.optString("firstletter"));
				city.setLat((float) cityInfoJSON.optDouble("lat"));
				city.setLon((float) cityInfoJSON.optDouble("lon"));
				city.setHasGroupon((cityJSON.optInt("isgroupon") == 1? true: false));
				city.setCreateTime(System.currentTimeMillis());
				mList.add(city);
			}
		}
	}

}
