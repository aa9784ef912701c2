/*
 * Loads the seat map for one show. getRequestParams sends the show id together with a fixed
 * section id. The response keeps three results: the show built by ShowUtil from the show object, a
 * Seat list, and a list of the raw seatstatus strings. The two lists are filled in the same loop,
 * so index i in both refers to the same data element.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Seat;
import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.model.util.ShowUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPISeat
    extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/info/cinemahallseat";

    /**
     * Every request asks for this one section, while each parsed seat still records the sectionid
     * given in the reply.
     */
    private static final String SECTION_ID = "01";

    private final String mShowId;

    public InfoAPISeat(final String showId) {
        super(RELATIVE_URL);

        mShowId = showId;
    }

    @Override
    protected RequestParams getRequestParams() {
        final RequestParams ret = super.getRequestParams();
        ret.put("showid", mShowId);
        ret.put("sectionid", SECTION_ID);

        return ret;
    }

    @Override
    public InfoAPISeatResponse parseResponse(final JSONObject jsonObject) {
        InfoAPISeatResponse response = null;

        try {
            response = new InfoAPISeatResponse(jsonObject);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class InfoAPISeatResponse
        extends BasicResponse {

        public final Show mShowBean;
        public final ArrayList<Seat> mSeatList;
        public final ArrayList<String> mSeatStatusList;

        public InfoAPISeatResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            // A missing show object throws here, before any seat is read, and the whole response
            // becomes null.
            final JSONObject showObject = jsonObject.getJSONObject("show");
            mShowBean = ShowUtil.getShow(showObject);

            mSeatList = new ArrayList<Seat>();
            mSeatStatusList = new ArrayList<String>();

            final JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject dataObject = jsonArray.getJSONObject(i);
                final JSONObject seatObject = dataObject.getJSONObject("seat");
                // getString makes seatstatus mandatory: an element without it throws and discards
                // the whole response, even though the Seat below reads the same key with
                // optString.
                mSeatStatusList.add(dataObject.getString("seatstatus"));

                final Seat entity = new Seat();
                entity.setCinemaId(seatObject.optString("cinemaid"));
                entity.setSectionId(seatObject.optString("sectionid"));
                entity.setSeatColumnName(seatObject.optString("colname"));
                entity.setSeatRowName(seatObject.optString("rowname"));
                // Column and row indexes default to 0 when they are absent.
                entity.setSeatColumnIndex(seatObject.optInt("colindex"));
                entity.setSeatRowIndex(seatObject.optInt("rowindex"));
                // Availability and damage are true only when the value is exactly 1.
                entity.setIsSeatAvailable(seatObject.optInt("available") == 1);
                entity.setIsSeatDamaged(seatObject.optInt("damaged") == 1);
                entity.setSeatType(seatObject.optString("type"));
                entity.setSeatStatus(dataObject.optString("seatstatus"));
                entity.setCreateTime(System.currentTimeMillis());

                mSeatList.add(entity);
            }
        }
    }
}
