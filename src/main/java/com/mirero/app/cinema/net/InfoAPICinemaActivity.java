/*
 * Reads cinema activities from the same /info/advertise endpoint that serves advertisements,
 * mapping each data element into a CinemaActivity. The constructor passes the value map and the
 * cityid, cinemaid and type keys to the base class. parseResponse returns null when any element
 * fails to parse.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.CinemaActivity;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPICinemaActivity extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/advertise";
	public static final String ADVERTISE_TYPE_KEY = "type";
	
	public InfoAPICinemaActivity(final Map<String, Object> values) {
		super(RELATIVE_URL, values, new String[] {
				"cityid", "cinemaid", ADVERTISE_TYPE_KEY,
		});
	}
	@Override
	public InfoAPICinemaActivityResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPICinemaActivityResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public class InfoAPICinemaActivityResponse extends BasicResponse {
		public final List<CinemaActivity> mList = new ArrayList<CinemaActivity>();

		public InfoAPICinemaActivityResponse(final JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
			// The element's own type field is not read. linktype is stored as the URL type, and
			// photo is stored as the picture.
			for(int i = 0; i < array.length(); i++) {
				CinemaActivity entity = new CinemaActivity();
				JSONObject cinemaJson = array.getJSONObject(i);
				entity.setAdvertiseId(cinemaJson.optString("caid"));
				entity.setCityId(cinemaJson.optString("cityid"));
				entity.setCinemaId(cinemaJson.optString("cinemaid"));
				entity.setTitle(cinemaJson.optString("title"));
				entity.setContent(cinemaJson.optString("content"));
				entity.setPicture(ImageModelUtil.getImageUrl(cinemaJson,"photo"));
				entity.setUrl(cinemaJson.optString("url"));
				entity.setUrlType(cinemaJson.optInt("linktype"));
				// starttime and endtime are mandatory; each is widened to long and multiplied by
				// 1000, so 1600000000 becomes 1600000000000.
				entity.setStartTime(cinemaJson.getInt("starttime")*1000L);
				entity.setEndTime(cinemaJson.getInt("endtime")*1000L);
				entity.setCreateTime(System.currentTimeMillis());
				mList.add(entity);
			}
		}
	}

}
