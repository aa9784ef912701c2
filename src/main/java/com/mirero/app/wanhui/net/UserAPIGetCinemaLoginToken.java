/*
 * Calls /getwdfilmtoken with only the base parameters and reads the mobile and token strings from
 * the reply into the inner response class, which parseResponse builds. A missing key makes
 * parseResponse return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIGetCinemaLoginToken extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/getwdfilmtoken";


    public UserAPIGetCinemaLoginToken() {

        super(RELATIVE_URL);
    }


    @Override
    public int isCookiedRequired() {

        return 2;
    }

    @Override
    public UserAPIGetCinemaLoginTokenResponse parseResponse(JSONObject json) {

        UserAPIGetCinemaLoginTokenResponse response = null;
        try {
            response = new UserAPIGetCinemaLoginTokenResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPIGetCinemaLoginTokenResponse extends BasicResponse {

        /**
         * Both come from required top-level reply keys, and getString throws JSONException when
         * either is absent.
         */
        public final String mMobile;
        public final String mToken;


        public UserAPIGetCinemaLoginTokenResponse(JSONObject json) throws JSONException {

            super(json);

            mMobile = json.getString("mobile");
            mToken = json.getString("token");
        }
    }

}
