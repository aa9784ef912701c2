/*
 * Looks up the cinema nearest a position through /util/nearestcinema. The constructor stores
 * longitude and latitude, and getRequestParams sends each one only when it is not zero.
 * parseResponse maps the reply's cinema object onto a Cinema entity and returns null if any
 * required field is absent.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Cinema;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilAPINearestCinema extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/util/nearestcinema";

    private final double mLon;
    private final double mLat;

    public UtilAPINearestCinema(double lon, double lat) {
        super(RELATIVE_URL);
        mLon = lon;
        mLat = lat;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // A coordinate within 1e-9 of zero counts as unset and is left out. So (0, 0) sends
        // neither lon nor lat, while (116.4, 0) sends only lon.
        if (Math.abs(mLon - 0) >= 0.000000001) {
            ret.put("lon", String.valueOf(mLon));
        }
        if (Math.abs(mLat - 0) >= 0.000000001) {
            ret.put("lat", String.valueOf(mLat));
        }
        return ret;
    }

    @Override
    public UtilAPINearestCinemaResponse parseResponse(JSONObject src) {
        UtilAPINearestCinemaResponse ret = null;
        try {
            ret = new UtilAPINearestCinemaResponse(src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public class UtilAPINearestCinemaResponse extends BasicResponse {

        public final Cinema cinema;

        public UtilAPINearestCinemaResponse(JSONObject source) throws JSONException {
            super(source);
            // Every field is read with a throwing getter, so one missing key ends the parse and
            // parseResponse returns null.
            Cinema entity = new Cinema();
            JSONObject cinemaObj = source.getJSONObject("cinema");
            entity.setCinemaId(cinemaObj.getString("cid"));
            entity.setName(cinemaObj.getString("name"));
            entity.setShortName(cinemaObj.getString("shortname"));
            entity.setAppShortName(cinemaObj.getString("appshortname"));
            entity.setLogo(ImageModelUtil.getImageUrl(cinemaObj, "logo"));
            entity.setSaleStatus(cinemaObj.getInt("salestatus"));
            entity.setTelephone(cinemaObj.getString("tel"));
            // Coordinates are narrowed from double to float, which keeps about seven significant
            // digits.
            entity.setLat((float) cinemaObj.getDouble("lat"));
            entity.setLon((float) cinemaObj.getDouble("lon"));
            // City data sits inside the cinema object and has its own cid key, separate from the
            // cinema's cid.
            JSONObject cityObj = cinemaObj.getJSONObject("city");
            entity.setCityId(cityObj.getString("cid"));
            entity.setCityName(cityObj.getString("name"));
            entity.setCityFirstLetter(cityObj.getString("firstletter"));
            // address is read from the top level of the reply, not from the cinema object.
            entity.setAddress(source.getString("address"));
            cinema = entity;
        }

    }

}
