/*
 * Fetches the cinemas of a city from /info/cinema and converts each data element into a Cinema.
 * The constructor forwards the value map with the cityid key to the base class, and parseResponse
 * returns null if parsing throws. Each element holds a cinema object, which in turn holds a city
 * object, while the address sits on the element itself.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Cinema;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPICinema extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/cinema";
	
	public InfoAPICinema(final Map<String, Object> values) {
		super(RELATIVE_URL, values, new String[] {
				"cityid",
		});
	}
	
	@Override
	public InfoAPICinemaResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPICinemaResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public class InfoAPICinemaResponse extends BasicResponse {
		public final List<Cinema> mList = new ArrayList<Cinema>();

		public InfoAPICinemaResponse(final JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
            	Cinema cinema = new Cinema();
                JSONObject cinemaJSON = array.getJSONObject(i).getJSONObject("cinema");
                cinema.setCinemaId(cinemaJSON.optString("cid"));
                // appshortname is read with getString, so unlike the opt fields around it, its
                // absence aborts the parse.
                cinema.setAppShortName(cinemaJSON.getString("appshortname"));
                cinema.setName(cinemaJSON.optString("name"));
                cinema.setShortName(cinemaJSON.optString("shortname"));
                cinema.setLogo(ImageModelUtil.getImageUrl(cinemaJSON,"logo"));
                cinema.setTelephone(cinemaJSON.optString("tel"));
                cinema.setSaleStatus(cinemaJSON.optInt("salestatus"));
                // optDouble yields NaN for a missing coordinate, and the float cast keeps it as
                // NaN.
                cinema.setLat((float) cinemaJSON.optDouble("lat"));
                cinema.setLon((float) cinemaJSON.optDouble("lon"));
                
                // The nested city object is required; a cinema without one makes the whole
                // response null.
                JSONObject cityJSON = cinemaJSON.getJSONObject("city");
                cinema.setCityId(cityJSON.optString("cid"));
                cinema.setCityName(cityJSON.optString("name"));
                cinema.setCityFirstLetter(cityJSON.optString("firstletter"));
                
                // address comes from the outer array element, not from the cinema object.
                cinema.setAddress(array.getJSONObject(i).optString("address"));
                cinema.setCreateTime(System.currentTimeMillis());
                mList.add(cinema);
            }
		}
	}

}
