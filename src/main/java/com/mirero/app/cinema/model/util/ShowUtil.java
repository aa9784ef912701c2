/*
 * Builds Show objects from server JSON and packs them to and from strings. getShow copies the
 * show's own fields and then those of its nested "hall" object. boxing and unBoxing write each
 * Show into its own Parcel, Base64-encode it and join the pieces with a space; boxingDetail and
 * unBoxingDetail use the same path for a single Show.
 */
package com.mirero.app.cinema.model.util;

import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.cinema.dao.Show;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowUtil {

    private static final String SPLIT_CHAR = " ";

    /**
     * Only "hall" is required, and a missing hall throws JSONException; all other keys default to
     * "" or 0 through opt getters.
     */
    public static Show getShow(JSONObject showObj) throws JSONException {
        Show show = new Show();

        show.setShowId(showObj.optString("sid"));
        show.setFilmId(showObj.optString("fid"));
        show.setFilmName(showObj.optString("filmname"));
        // starttime, duration and endtime arrive in seconds and are stored in milliseconds; for
        // example, a duration of 7200 becomes 7200000.
        show.setStartTime(showObj.optInt("starttime") * 1000L);
        show.setShowDuration(showObj.optInt("duration") * 1000L);
        show.setShowLanguage((showObj.optString("language")));
        show.setShowSeqNumber((long) showObj.optInt("seqno"));
        show.setShowCarrier(showObj.optString("carrier"));
        show.setShowDimen(showObj.optString("dimen"));
        show.setAvailableSeatCount(showObj.optInt("availableseatcnt"));
        show.setAvailableChannel(showObj.optInt("availablechannel"));
        show.setShowPrice(showObj.optInt("price"));
        show.setShowOnlinePrice(showObj.optInt("onlineprice"));
        show.setMemberPrice(showObj.optInt("memberprice"));
        show.setDiscountPrice(showObj.optInt("dicountprice"));
        show.setEndTime(showObj.optInt("endtime") * 1000L);
        show.setServicePrice(showObj.optInt("serviceprice"));

        JSONObject hallObj = showObj.getJSONObject("hall");
        show.setHallId(hallObj.optString("hid"));
        show.setCinemaId(hallObj.optString("cinemaid"));
        show.setHallName(hallObj.optString("name"));
        show.setHallType(hallObj.optInt("type"));
        show.setHallCapacity((hallObj.optInt("capacity")));
        show.setAppShortName((hallObj.optString("appshortname")));

        return show;
    }
    

    public static String boxingDetail(Show show) {
        List<Show> list = new ArrayList<Show>();
        list.add(show);
        return boxing(list);
    }

    /**
     * Returns null for an empty or null string, since unBoxing then returns an empty list.
     */
    public static Show unBoxingDetail(String detailString) {
        List<Show> list = unBoxing(detailString);
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /**
     * Relies on Show being a type that Parcel.writeValue can write; the class tag it records lets
     * unBoxing restore the Show with readValue and Show's class loader.
     */
    public static String boxing(List<Show> payloadList) {
        if (payloadList == null || payloadList.size() == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        Show payload;
        Parcel parcel;
        for (int index = 0; index < payloadList.size(); index++) {
            payload = payloadList.get(index);
            parcel = Parcel.obtain();
            parcel.writeValue(payload);
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            if (index < payloadList.size() - 1) {
                buffer.append(SPLIT_CHAR);
            }
            parcel.recycle();
        }
        return buffer.toString();
    }

    public static List<Show> unBoxing(String listString) {
        List<Show> list = new ArrayList<Show>();
        if (TextUtils.isEmpty(listString)) {
            return list;
        }
        // Base64.DEFAULT output may contain line breaks but never spaces, so the space separator
        // cannot collide with encoded data.
        String[] array = listString.split(SPLIT_CHAR);
        Parcel parcel;
        byte[] ba;
        for (String item : array) {
            parcel = Parcel.obtain();
            ba = Base64.decode(item, Base64.DEFAULT);
            parcel.unmarshall(ba, 0, ba.length);
            // The Parcel must be rewound after unmarshall, which leaves the position at the end of
            // the data.
            parcel.setDataPosition(0);
            list.add((Show) parcel.readValue(Show.class.getClassLoader()));
            parcel.recycle();
        }
        return list;
    }
}
