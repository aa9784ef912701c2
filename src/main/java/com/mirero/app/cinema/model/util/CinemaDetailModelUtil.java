/*
 * Packs a cinema's activity JSON array into a Base64 string and unpacks it into Advertise
 * entities. The boxed form is the array's JSON text encoded with the platform's default charset,
 * so boxing and unboxing must run with the same charset. Unboxing reads each element's fields by
 * key and converts the start and end times from seconds to milliseconds.
 */
package com.mirero.app.cinema.model.util;

import android.util.Base64;

import com.mirero.app.cinema.dao.Advertise;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CinemaDetailModelUtil {
    /**
     * Encodes the whole array as a single Base64 block; no per-item separator is needed because
     * the JSON text keeps the structure.
     */
    public static String cinemaActivityBoxing(JSONArray jsonArray) {
        return Base64.encodeToString(jsonArray.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Always returns a list, possibly empty. A JSONException ends parsing silently, and the
     * entries built before the failing element are kept.
     */
    public static List<Advertise> cinemaActivityUnboxing(String bodyString) {
        List<Advertise> videoList = new ArrayList<Advertise>();

        try {
            byte bytes[] = Base64.decode(bodyString, Base64.DEFAULT);
            // Decoded with the default charset, matching getBytes in cinemaActivityBoxing.
            String json = new String(bytes);

            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Advertise entity = new Advertise();
                JSONObject jsonObject = array.getJSONObject(i);
                entity.setAdvertiseId(jsonObject.optString("caid"));
                entity.setCityId(jsonObject.optString("cityid"));
                entity.setCinemaId(jsonObject.optString("cinemaid"));
                entity.setTitle(jsonObject.optString("title"));
                entity.setContent(jsonObject.optString("content"));
                entity.setPhoto(ImageModelUtil.getImageUrl(jsonObject, "photo"));
                entity.setUrl(jsonObject.optString("url"));
                entity.setLinkType(jsonObject.optInt("linktype"));
                // Unlike the opt* reads above, getInt throws when starttime or endtime is missing
                // or not a number. That throw triggers the early exit described above; otherwise
                // seconds become milliseconds, e.g. 60 becomes 60,000.
                entity.setStartTime(jsonObject.getInt("starttime") * 1000l);
                entity.setEndTime(jsonObject.getInt("endtime") * 1000l);
                videoList.add(entity);

            }
        } catch (JSONException e) {

        }
        return videoList;
    }
}
