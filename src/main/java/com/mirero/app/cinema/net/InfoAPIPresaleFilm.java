/*
 * Requests the single presale entry and stores it as one PresaleFilm. Here data holds a single
 * object, not an array. pid and url are read strictly, so a missing key makes parseResponse return
 * null. The image URL comes from ImageModelUtil, read from the same object.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.PresaleFilm;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPresaleFilm extends CalvotorServerAPI {
    public static final String RELATIVE_URL = "/info/presalefilm";

    public InfoAPIPresaleFilm() {
        super(RELATIVE_URL);
    }

    @Override
    public InfoAPIPresaleFilmResponse parseResponse(final JSONObject jsonObject) {
        InfoAPIPresaleFilmResponse response = null;
        try {
            response = new InfoAPIPresaleFilmResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class InfoAPIPresaleFilmResponse extends BasicResponse {
        public final PresaleFilm mPresaleFilm;

        public InfoAPIPresaleFilmResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            mPresaleFilm = new PresaleFilm();
            // getJSONObject throws if data is missing or is not an object, which leaves the
            // response null.
            final JSONObject dataObject = jsonObject.getJSONObject("data");

            mPresaleFilm.setPresaleId(dataObject.getString("pid"));
            mPresaleFilm.setPresaleFilmImage((ImageModelUtil.getImageUrl(dataObject, "image")));
            mPresaleFilm.setPresaleUrl(dataObject.getString("url"));
            // createTime is the device clock when parsing ran.
            mPresaleFilm.setCreateTime(System.currentTimeMillis());
        }
    }
}
