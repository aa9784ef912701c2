/*
 * Fetches the around-info list for a city and cinema from /trade/aroundinfolist and converts each
 * element of the data array into an AroundInfo. The constructor forwards the value map and the
 * cityid and cinemaid keys to the base class. parseResponse builds the nested response and yields
 * null if the data array is missing or an element is not an object.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.AroundInfo;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIAroundInfoList extends CalvotorServerAPI {

	private static final String RELATIVE_URL = "/trade/aroundinfolist";
	
	public InfoAPIAroundInfoList(Map<String, Object> values) {
		super(RELATIVE_URL, values, new String[] {
				"cityid", "cinemaid"
		});
	}
	
	@Override
	public InfoAPIAroundInfoListResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPIAroundInfoListResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public class InfoAPIAroundInfoListResponse extends BasicResponse {
		public final List<AroundInfo> mList = new ArrayList<AroundInfo>();
		public InfoAPIAroundInfoListResponse(JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
			// Every field uses an opt accessor, so a missing key gives an empty string or 0 rather
			// than an exception.
			for(int i =0;i<array.length();i++){
				AroundInfo aroundInfo = new AroundInfo();
				JSONObject obj = array.getJSONObject(i);
				aroundInfo.setAroundInfoId(obj.optString("aroundinfoid"));
				aroundInfo.setCityId(obj.optString("cityid"));
				aroundInfo.setCinemaId(obj.optString("cinemaid"));
				aroundInfo.setName(obj.optString("name"));
				aroundInfo.setDescription(obj.optString("description"));
				aroundInfo.setType(obj.optInt("type"));
				aroundInfo.setKeyWord(obj.optString("keyword"));
				aroundInfo.setPrice(obj.optInt("price"));
				// disprice is kept as a string, while price is an int.
				aroundInfo.setDisprice(obj.optString("disprice"));
				aroundInfo.setCostPoint(obj.optInt("costpoint"));
				aroundInfo.setPhoto(ImageModelUtil.getImageUrl(obj,"photo"));
				// Only the value 1 counts as available; 0, 2 or a missing key all give false.
				aroundInfo.setIsPointAvailable(obj.optInt("ispointavailable")==1?true:false);
				aroundInfo.setCreateTime(System.currentTimeMillis());
				mList.add(aroundInfo);
			}
		}
		
	}

}
