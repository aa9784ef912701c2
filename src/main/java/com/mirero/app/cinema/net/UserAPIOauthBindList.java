/*
 * Fetches the user's OAuth binding list from /user/oauthbind and turns each element of the reply's
 * order array into a Binding holding uid, type and access token. The parameter map goes to the
 * superclass with null in place of a key-name array. Any missing key throws, so parseResponse
 * returns null instead of a partial list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Binding;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIOauthBindList extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/oauthbind";

    public UserAPIOauthBindList(Map<String, Object> paramMap) {
        super(RELATIVE_URL, paramMap, null);
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    
    @Override
    public OauthBindResponse parseResponse(JSONObject jsObj) {
        OauthBindResponse ret = null;
        try {
            ret = new OauthBindResponse(jsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
     }

    public class OauthBindResponse extends BasicResponse {
        public final List<Binding> mList;

        public OauthBindResponse(JSONObject jsObj) throws JSONException {
            super(jsObj);
            // The entries sit under the key order, not data as in the other list replies here.
            JSONArray arr = jsObj.getJSONArray("order");
            int length = arr.length();
            mList = new ArrayList<Binding>();
            for (int i = 0; i < length; i++) {
                JSONObject obj = arr.getJSONObject(i);
                Binding binding = new Binding();
                binding.setUid(obj.getString("uid"));
                binding.setOauthType(obj.getInt("type"));
                binding.setAccessToken(obj.getString("accesstoken"));
                // Records when the entry was parsed on the device.
                binding.setCreateTime(System.currentTimeMillis());
                mList.add(binding);
            }
        }
    }
}
