/*
 * Fetches a list of the user's cards. The constructor passes the caller's map together with the
 * key names type, start and num to the base class. The reply's data array is turned into Card
 * objects carrying bind and default flags.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.model.util.CardUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPICard extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/card";

    public UserAPICard(Map<String, Object> params) {
        // Only these three key names are given to the base constructor along with the map; how
        // they filter or order the request parameters is decided there.
        super(RELATIVE_URL, params, new String[] {
                "type", "start", "num"
        });
    }

    @Override
    public UserAPICardResponse parseResponse(JSONObject json) {
        UserAPICardResponse response = null;
        try {
            response = new UserAPICardResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPICardResponse extends BasicResponse {
        public final List<Card> mList;

        public UserAPICardResponse(JSONObject json)
                throws JSONException {
            super(json);
            mList = new ArrayList<Card>();
            // "data" and each entry's "card" are mandatory. If one entry is malformed, the
            // JSONException aborts the loop and parseResponse returns null, with no partial list.
            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObj = dataArray.getJSONObject(i);
                Card entity = CardUtil.getCard(dataObj
                        .getJSONObject("card"));
                // A flag is true only when the value is exactly 1: a missing key reads as 0 and
                // gives false, and so does 2.
                entity.setIsBind(dataObj.optInt("isbind") == 1);
                entity.setIsDefault(dataObj.optInt("isdefault") == 1);
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }

}
