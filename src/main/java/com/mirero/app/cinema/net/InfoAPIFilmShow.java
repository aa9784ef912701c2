/*
 * Queries the shows of one film at one cinema on a given date, paged by start and num. The five
 * query values live in final fields, filled either directly or from a string map. getRequestParams
 * adds them to the parameters the base class builds. Each "data" element in the reply wraps a
 * "show" object that ShowUtil converts to a Show.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.util.ShowUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIFilmShow extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/info/filmshow";

    private final String mCinemaId;
    private final String mFilmId;
    private final long mShowDate;
    private final int mStart;
    private final int mNum;

    /**
     * Values are stored as given with no checks; the base receives only the URL, and the query
     * values are added later in getRequestParams.
     */
    public InfoAPIFilmShow(String cinemaId, String filmId, long showDate, int start, int num) {
        super(RELATIVE_URL);
        this.mCinemaId = cinemaId;
        this.mFilmId = filmId;
        this.mShowDate = showDate;
        this.mStart = start;
        this.mNum = num;
    }

    /**
     * Map values must be Strings. Numbers are parsed, so "20" gives 20, while a non-numeric string
     * throws NumberFormatException. A missing key leaves the id null or the number 0.
     */
    public InfoAPIFilmShow(Map<String, Object> args) {
        // Passes null for both the argument map and the key names; the query values are instead
        // added in getRequestParams.
        super(RELATIVE_URL, null, null);

        if (args.containsKey("cinemaid")) {
            mCinemaId = (String) args.get("cinemaid");
        } else {
            mCinemaId = null;
        }

        if (args.containsKey("filmid")) {
            mFilmId = (String) args.get("filmid");
        } else {
            mFilmId = null;
        }

        if (args.containsKey("showdate")) {
            mShowDate = Long.parseLong((String) args.get("showdate"));
        } else {
            mShowDate = 0;
        }

        if (args.containsKey("num")) {
            mNum = Integer.parseInt((String) args.get("num"));
        } else {
            mNum = 0;
        }

        if (args.containsKey("start")) {
            mStart = Integer.parseInt((String) args.get("start"));
        } else {
            mStart = 0;
        }

    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("cinemaid", mCinemaId);
        ret.put("filmid", mFilmId);
        // Numbers are written back as text, so a defaulted showdate goes out as "0" rather than
        // being left out.
        ret.put("showdate", Long.toString(mShowDate));
        ret.put("start", Integer.toString(mStart));
        ret.put("num", Integer.toString(mNum));
        return ret;
    }

    @Override
    public InfoAPIFilmShowResponse parseResponse(JSONObject json) {
        InfoAPIFilmShowResponse response = null;
        try {
            response = new InfoAPIFilmShowResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIFilmShowResponse extends BasicResponse {

        public final List<Show> mList = new ArrayList<Show>();

        public InfoAPIFilmShowResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);

            JSONArray dataArray = dataConnection.getJSONArray("data");

            for (int i = 0, len = dataArray.length(); i < len; i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                JSONObject showObject = dataObject.getJSONObject("show");

                Show entity = ShowUtil.getShow(showObject);

                // Stamped after ShowUtil builds the entity, so it holds the local parse time.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }

    }
}
