/*
 * Requests advertisements of one type from /info/advertise, building its own query parameters
 * instead of taking a value map. The constructor only stores the city, cinema and type.
 * getRequestParams adds these, plus a fixed platform of android, to the base parameters when the
 * request is built. parseResponse then maps the data array into AdvertiseByType objects and
 * returns null if any element fails to parse.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.AdvertiseByType;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIAdvertiseByType extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/advertise";
	public static final String ADVERTISE_TYPE_KEY = "type";
	public static final String ADVERTISE_PLATFORM = "platform";
	/**
	 * These are held unchanged until getRequestParams runs. Nothing checks them here, so null ids
	 * go straight into RequestParams.put.
	 */
	private final String mCityId;
	private final String mCinemaId;
	private final int mAdvertiseType;
	public InfoAPIAdvertiseByType(final String cityId,final String cinemaId, final int advertiseType) {
		super(RELATIVE_URL);
		mCityId = cityId;
		mCinemaId  = cinemaId;
		mAdvertiseType = advertiseType;
	}
	@Override
	protected RequestParams getRequestParams() {
		// Starting from the superclass parameters keeps whatever the superclass adds; the four
		// puts then add these keys. The type is sent as text, so 3 becomes "3".
		final RequestParams ret = super.getRequestParams();
		ret.put("cinemaid", mCinemaId);
		ret.put("cityid", mCityId);
		ret.put(ADVERTISE_PLATFORM, "android");
		ret.put(ADVERTISE_TYPE_KEY, Integer.toString(mAdvertiseType));
		return ret;	}
	
	@Override
	public InfoAPIAdvertiseByTypeResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPIAdvertiseByTypeResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public class InfoAPIAdvertiseByTypeResponse extends BasicResponse {
		public final List<AdvertiseByType> mList = new ArrayList<AdvertiseByType>();

		public InfoAPIAdvertiseByTypeResponse(final JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
			for(int i = 0; i < array.length(); i++) {
				AdvertiseByType advertise = new AdvertiseByType();
				JSONObject advertiseJSON = array.getJSONObject(i);
				advertise.setAdvertiseId(advertiseJSON.optString("caid"));
				advertise.setCityId(advertiseJSON.optString("cityid"));
				advertise.setCinemaId(advertiseJSON.optString("cinemaid"));
				advertise.setTitle(advertiseJSON.optString("title"));
				advertise.setContent(advertiseJSON.optString("content"));
				advertise.setPhoto(ImageModelUtil.getImageUrl(advertiseJSON,"photo"));
				advertise.setUrl(advertiseJSON.optString("url"));
				// Unlike InfoAPIAdvertise, type is read with getInt, so an element without it
				// throws and the whole response becomes null.
				advertise.setType(advertiseJSON.getInt("type"));
				advertise.setLinkType(advertiseJSON.optInt("linktype"));
				// starttime and endtime are required, and each is widened to long before being
				// multiplied by 1000.
				advertise.setStartTime(advertiseJSON.getInt("starttime")*1000L);
				advertise.setEndTime(advertiseJSON.getInt("endtime")*1000L);
				advertise.setCreateTime(System.currentTimeMillis());
				mList.add(advertise);
			}
		}
	}

}
