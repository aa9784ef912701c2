/*
 * Requests the sessions of a film at a cinema and wraps the converted "data" array in a single
 * FilmSession tagged with the requested film id.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.FilmSession;
import com.mirero.app.cinema.model.util.FilmSessionModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIFilmSession extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/info/filmsession";

    /**
     * Taken from the constructor arguments, since the reply is not read for a film id. It stays
     * null when args lacks "filmid", and a non-String value throws ClassCastException.
     */
    private String mFilmId;

    public InfoAPIFilmSession(Map<String, Object> args) {
        super(RELATIVE_URL, args, new String[] { "filmid", "cinemaid" });
        if (args.containsKey("filmid")) {
            this.mFilmId = (String) args.get("filmid");
        }
    }

    @Override
    public InfoAPIFilmSessionResponse parseResponse(JSONObject json) {
        InfoAPIFilmSessionResponse response = null;
        try {
            response = new InfoAPIFilmSessionResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIFilmSessionResponse extends BasicResponse {

        public final FilmSession mFilmSession;

        public InfoAPIFilmSessionResponse(JSONObject dataConnection) throws JSONException {
            super(dataConnection);

            mFilmSession = new FilmSession();
            // The response class is non-static, so it reads mFilmId from the InfoAPIFilmSession
            // that created it.
            mFilmSession.setFilmId(mFilmId);

            JSONArray dataArray = dataConnection.getJSONArray("data");
            // The whole "data" array goes to FilmSessionModelUtil, and a missing array throws
            // before any session list is set.
            mFilmSession.setSessionList(FilmSessionModelUtil.sessionBoxing(dataArray));

            mFilmSession.setCreateTime(System.currentTimeMillis());
        }
    }
}
