/*
 * Converts a JSON array of film sessions to and from a Base64 text form. sessionBoxing encodes the
 * array's JSON text, and sessionoUnboxing decodes that text and builds one Session per element
 * from its "filmid", "name" and "showdate" strings.
 */
package com.mirero.app.cinema.model.util;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilmSessionModelUtil {

    public static String sessionBoxing(JSONArray sessionArray) {
        return Base64.encodeToString(sessionArray.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Returns an empty or partly filled list instead of throwing when the decoded text is not a
     * JSON array or an element lacks a required key; elements read before the failure stay in the
     * list.
     */
    public static List<Session> sessionoUnboxing(String jsonString) {
        List<Session> sessionList = new ArrayList<Session>();
        try {
            String decodeString = new String(Base64.decode(jsonString, Base64.DEFAULT));
            JSONArray sessionArray = new JSONArray(decodeString);
            JSONObject sessionoObj;
            for (int index = 0; index < sessionArray.length(); index++) {
                sessionoObj = sessionArray.getJSONObject(index);
                String filmId = sessionoObj.getString("filmid");
                String name = sessionoObj.getString("name");
                String showDate = sessionoObj.getString("showdate");
                sessionList.add(new Session(filmId, name, showDate));
            }
        } catch (JSONException e) {
        }
        return sessionList;
    }
    
    /**
     * Immutable holder for one parsed session; all three fields keep the raw strings from JSON, so
     * showDate is not parsed into a date here.
     */
    public static class Session {
        public Session(String filmId, String name, String showDate) {
            this.filmId = filmId;
            this.name = name;
            this.showDate = showDate;
        }
        public final String filmId;
        public final String name;
        public final String showDate;
    }
}
