/*
 * Fetches advertisements from the /info/advertise endpoint and turns the JSON reply into a list of
 * Advertise objects. The constructor hands the relative URL, the caller's value map and the key
 * names cityid, cinemaid and type to the base class. parseResponse later builds an
 * InfoAPIAdvertiseResponse, whose constructor walks the data array.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Advertise;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIAdvertise extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/advertise";
	public static final String ADVERTISE_TYPE_KEY = "type";
	
	public InfoAPIAdvertise(final Map<String, Object> values) {
		super(RELATIVE_URL, values, new String[] {
				"cityid", "cinemaid", ADVERTISE_TYPE_KEY,
		});
	}
	
	@Override
	public InfoAPIAdvertiseResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPIAdvertiseResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			// One bad element, such as one without starttime, throws away every advertise already
			// parsed, so callers get null rather than a partial list.
			return null;
		}
	}

	public class InfoAPIAdvertiseResponse extends BasicResponse {
		public final List<Advertise> mList = new ArrayList<Advertise>();

		public InfoAPIAdvertiseResponse(final JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
			// Missing string fields become empty strings, and a missing type or linktype becomes
			// 0. Only starttime and endtime use getInt, so only their absence aborts the parse.
			for(int i = 0; i < array.length(); i++) {
				Advertise advertise = new Advertise();
				JSONObject advertiseJSON = array.getJSONObject(i);
				advertise.setAdvertiseId(advertiseJSON.optString("caid"));
				advertise.setCityId(advertiseJSON.optString("cityid"));
				advertise.setCinemaId(advertiseJSON.optString("cinemaid"));
				advertise.setTitle(advertiseJSON.optString("title"));
				advertise.setContent(advertiseJSON.optString("content"));
				advertise.setPhoto(ImageModelUtil.getImageUrl(advertiseJSON,"photo"));
				advertise.setUrl(advertiseJSON.optString("url"));
				advertise.setType(advertiseJSON.optInt("type"));
				advertise.setLinkType(advertiseJSON.optInt("linktype"));
				// Multiplying by the long 1000L widens the value before the product. So 1500000000
				// gives 1500000000000 with no int overflow.
				advertise.setStartTime(advertiseJSON.getInt("starttime")*1000L);
				advertise.setEndTime(advertiseJSON.getInt("endtime")*1000L);
				// The create time comes from the local clock at parse time, not from the server.
				advertise.setCreateTime(System.currentTimeMillis());
				mList.add(advertise);
			}
		}
	}

}
