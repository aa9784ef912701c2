/*
 * Fetches the user's film show reminders and maps each data entry's film object, plus the entry's
 * remindmessage, into a FilmRemind. The constructor passes the caller's map to the base class with
 * null in place of a key list. parseResponse returns null when the response constructor throws
 * JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FilmRemind;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIFilmRemind extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/filmshowremind";
    public UserAPIFilmRemind(Map<String, Object> params) {
        super(RELATIVE_URL, params, null);
    }

    @Override
    public UserAPIFilmRemindResponse parseResponse(JSONObject json) {
        UserAPIFilmRemindResponse response = null;
        try {
            response = new UserAPIFilmRemindResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPIFilmRemindResponse extends BasicResponse {
        public final List<FilmRemind> mList;

        public UserAPIFilmRemindResponse(JSONObject json) throws JSONException {
            super(json);

            mList = new ArrayList<FilmRemind>();
            // A missing data array, a missing film object in any entry, or a missing dimen throws
            // and discards the whole list. The other fields use opt getters and fall back to an
            // empty string or 0.
            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                FilmRemind entity = new FilmRemind();
                JSONObject dataObj = dataArray.getJSONObject(i);
                JSONObject filmObj = dataObj.getJSONObject("film");

                entity.setFilmId(filmObj.optString("fid"));
                entity.setName(filmObj.optString("name"));
                entity.setEngName(filmObj.optString("engname"));
                entity.setShowDate(filmObj.optString("showdate"));
                entity.setSummary(filmObj.optString("summary"));
                entity.setDescription(filmObj.optString("description"));
                entity.setMainPoster(ImageModelUtil.getImageUrl(filmObj, "mainposter"));
                entity.setProduceCrop(filmObj.optString("producecrop"));
                entity.setStarring(filmObj.optString("starring"));
                entity.setDirector(filmObj.optString("director"));
                entity.setType(filmObj.optString("type"));
                entity.setArea(filmObj.optString("area"));
                entity.setLanguage(filmObj.optString("language"));

                entity.setDuration(filmObj.optInt("duration"));
                entity.setStatus(filmObj.optInt("status"));
                // These flags are true only for the value 1. For example, isnew 2 or an absent
                // isnew gives false.
                entity.setIsNew(filmObj.optInt("isnew") == 1);
                entity.setIsPresale(filmObj.optInt("ispresale") == 1);
                // Unlike the neighbouring fields, dimen is read with getInt, so it must be present
                // and numeric.
                entity.setDimen(filmObj.getInt("dimen"));
                // remindmessage is read from the entry itself, beside film, not from inside the
                // film object.
                entity.setFilmRemindMessage(dataObj.optString("remindmessage"));
                // Each entry is stamped with the local parse time.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
