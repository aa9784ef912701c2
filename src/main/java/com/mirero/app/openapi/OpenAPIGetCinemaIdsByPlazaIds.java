/*
 * Asks the open API which cinema ids belong to a list of plaza ids. The constructor keeps the ids,
 * getRequestParams sends them as a JSON array of integers, and parseResponse builds the inner
 * response. That response reads the same ids from its enclosing request to pick values out of the
 * reply's "data" object.
 */
package com.mirero.app.openapi;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenAPIGetCinemaIdsByPlazaIds extends WanhuiOpenAPI {

	private static final String RELATIVE_URL = "/bizcenter/getCinemasPlazaIdByPlazaId";
	private final String[] mPlazaIds;
	
	public OpenAPIGetCinemaIdsByPlazaIds(String[] id) {
		super(RELATIVE_URL);
		// Null or empty input is refused, so the loops below always have at least one id.
		if (id == null || id.length <=0) {
			throw new IllegalArgumentException();
		}
		mPlazaIds = id;
	}
	
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams req = super.getRequestParams();
		try {
			JSONArray jsonArray = new JSONArray(); 
			for (int i =0; i < mPlazaIds.length; i++) {
				// Each id must parse as an int, so ["12","7"] is sent as "[12,7]". A non-numeric
				// id throws, the catch below swallows it, and "plazaIds" is then left out.
				jsonArray.put(Integer.valueOf(mPlazaIds[i]));
			}
			req.put("plazaIds", jsonArray.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return req;
	}
	
	
	public InfoAPIGetCinemaIdsByPlazaIdsResponse parseResponse(JSONObject json) {
		InfoAPIGetCinemaIdsByPlazaIdsResponse response = null;
		try {
			// Returns null when the reply has no "data" object or a value can't be read.
			response = new InfoAPIGetCinemaIdsByPlazaIdsResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	 public class InfoAPIGetCinemaIdsByPlazaIdsResponse extends BasicResponse {
			public final Map<String, String> mMap;
			
			public InfoAPIGetCinemaIdsByPlazaIdsResponse(JSONObject json) throws JSONException {
				super(json);
				JSONObject obj = json.getJSONObject("data");
				// Capacity is the larger of the id count and the reply's key count, so 2 ids and 5
				// keys gives 5. Only requested ids found in "data" are kept.
				int len = mPlazaIds.length;
				int size = obj.length();
				if (len < size) {
					len = size;
				}
				mMap = new HashMap<String, String>(len);
				for (int i = 0; i < mPlazaIds.length; i ++ ) {
					if (obj.has(mPlazaIds[i])) {
						mMap.put(mPlazaIds[i], obj.getString(mPlazaIds[i]));
					}
				}
			}
		}
}
