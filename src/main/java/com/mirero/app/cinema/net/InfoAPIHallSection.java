/*
 * Fetches the seat sections of one hall in a cinema and maps the "section" object inside each
 * "data" element to a HallSection. Every section field uses an opt reader. Only a missing "data"
 * array or "section" object, or a non-object element, makes parseResponse return null.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.HallSection;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIHallSection extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/info/cinemahallsection";

    public InfoAPIHallSection(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "cinemaid", "hallid" });
    }

    @Override
    public InfoAPIHallSectionResponse parseResponse(JSONObject json) {
        InfoAPIHallSectionResponse response = null;
        try {
            response = new InfoAPIHallSectionResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIHallSectionResponse extends BasicResponse {

        public final List<HallSection> mList = new ArrayList<HallSection>();

        public InfoAPIHallSectionResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);

            JSONArray arr = dataConnection.getJSONArray("data");
            for (int i = 0, len = arr.length(); i < len; i++) {
                HallSection entity = new HallSection();
                JSONObject obj = arr.getJSONObject(i);
                JSONObject obba = obj.getJSONObject("section");

                // Missing strings become "" and missing counts become 0, so a section can carry 0
                // rows and 0 columns. "name" is stored as the hall name.
                entity.setSectionId(obba.optString("sid"));
                entity.setCinemaId(obba.optString("cinemaid"));
                entity.setHallId(obba.optString("hallid"));
                entity.setHallName(obba.optString("name"));
                entity.setHallMaxRowCount(obba.optInt("maxrowcnt"));
                entity.setHallMaxColumnCount(obba.optInt("maxcolcnt"));
                // Local parse time, set after all section fields.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }

        }

    }
}
