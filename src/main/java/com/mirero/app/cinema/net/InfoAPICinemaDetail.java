/*
 * Fetches the detail of a single cinema from /info/cinemadetail and fills one CinemaDetail object
 * instead of a list. The constructor forwards the value map with only the cinemaid key, and
 * parseResponse returns null if any read fails. Basic cinema and city fields come from a nested
 * cinema object. Hours, address, hall statistics and photos come from the top-level object, and
 * CinemaDetailModelUtil converts an optional cinemaactivity array.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.CinemaDetail;
import com.mirero.app.cinema.model.util.CinemaDetailModelUtil;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPICinemaDetail extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/cinemadetail";
	
	public InfoAPICinemaDetail(final Map<String, Object> values) {
		super(RELATIVE_URL, values, new String[] {
				"cinemaid",
		});
	}
	
	@Override
	public InfoAPICinemaDetailResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPICinemaDetailResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public class InfoAPICinemaDetailResponse extends BasicResponse {
		/**
		 * Created by its field initializer, which runs right after the superclass constructor and
		 * before the body fills it in.
		 */
		public final CinemaDetail mDetail = new CinemaDetail();
		public InfoAPICinemaDetailResponse(final JSONObject object) throws JSONException {
            super(object);
            // Almost every field here uses a get accessor, so any absent key, such as seatcnt,
            // throws. The caller then receives null rather than a partly filled detail.
            JSONObject cinemaJSON = object.getJSONObject("cinema");
            mDetail.setCinemaId(cinemaJSON.getString("cid"));
            mDetail.setCinemaName(cinemaJSON.getString("name"));
            mDetail.setShortName(cinemaJSON.getString("shortname"));
            mDetail.setLogo(ImageModelUtil.getImageUrl(cinemaJSON,"logo"));
            mDetail.setSaleStatus(cinemaJSON.getInt("salestatus"));
            mDetail.setTelePhone(cinemaJSON.getString("tel"));
            // getDouble requires both coordinates, unlike the cinema list, which tolerates missing
            // ones.
            mDetail.setLat((float)cinemaJSON.getDouble("lat"));
            mDetail.setLon((float)cinemaJSON.getDouble("lon"));
            // The city fields are nested inside the cinema object, not at the top level.
            JSONObject cityJSON = cinemaJSON.getJSONObject("city");
            mDetail.setCityId(cityJSON.getString("cid"));
            mDetail.setCityName(cityJSON.getString("name"));
            mDetail.setCityFirstLetter(cityJSON.getString("firstletter"));
            mDetail.setOpeningHours(object.getString("openinghours"));
            mDetail.setAddress(object.getString("address"));
            mDetail.setContact(object.getString("contact"));
            mDetail.setBusInfo(object.getString("businfo"));
            mDetail.setCinemaCreateTime(object.getString("cinemacreatetime"));
            mDetail.setSpecialFeature(object.getString("specialfeature"));
            mDetail.setParkingInfo(object.getString("parkinginfo"));
            mDetail.setInfo(object.getString("info"));
            mDetail.setSeatCount(object.getInt("seatcnt"));
            mDetail.setIMAXHallCount(object.getInt("imaxhallcnt"));
            mDetail.setIMAXSeatCount(object.getInt("imaxseatcnt"));
            mDetail.setIMAXHallDescription(object.getString("imaxhalldescription"));
            // The IMAX photo, like the 3D and VIP photos, is read from
            // the top-level object.
            mDetail.setIMAXHallPhoto(ImageModelUtil.getImageUrl(object,"imaxhallphoto"));
            // Keys that begin with a digit, such as 3dhallcnt, are ordinary string keys to the
            // JSON library.
            mDetail.setThreeDimenHallCount(object.getInt("3dhallcnt"));
            mDetail.setThreeDimenSeatCount(object.getInt("3dseatcnt"));
            mDetail.setThreeDimenHallDescription(object.getString("3dhalldescription"));
            mDetail.setThreeDimenHallPhoto(ImageModelUtil.getImageUrl(object,"3dhallphoto"));
            mDetail.setVIPHallCount(object.getInt("viphallcnt"));
            mDetail.setVIPSeatCount(object.getInt("vipseatcnt"));
            mDetail.setVIPHallDescription(object.getString("viphalldescription"));
            mDetail.setVIPHallPhoto(ImageModelUtil.getImageUrl(object,"viphallphoto"));
            // The activity array is optional. When it is absent, setCinemaActivity is never called
            // and the detail keeps whatever value it started with.
            if(object.has("cinemaactivity")){
            	JSONArray array = object.getJSONArray("cinemaactivity");
            	mDetail.setCinemaActivity(CinemaDetailModelUtil.cinemaActivityBoxing(array));
            }
            mDetail.setCreateTime(System.currentTimeMillis());
            
		}
		
	}
}
