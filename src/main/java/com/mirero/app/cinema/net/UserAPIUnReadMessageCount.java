/*
 * Requests the unread message count from /user/unreadmessagecnt and returns it through the
 * new-message-count response type. The count is read from messagecnt. When that key is absent or
 * not an int, the count falls back to 0 rather than failing the parse.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.message.InfoAPIBaseNewMessageCountResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIUnReadMessageCount extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/unreadmessagecnt";

    public UserAPIUnReadMessageCount() {
        super(RELATIVE_URL);
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    
    @Override
    public InfoAPIBaseNewMessageCountResponse parseResponse(JSONObject jsObj) {
        InfoAPIBaseNewMessageCountResponse ret = null;
        try {
            ret = new UserApiUnreadMessageCountResponse(jsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    public class UserApiUnreadMessageCountResponse extends
            InfoAPIBaseNewMessageCountResponse {
        public final int mMessageCount;

        public UserApiUnreadMessageCountResponse(JSONObject jsObj)
                throws JSONException {
            super(jsObj);
            mMessageCount = getCount(jsObj);
        }

        @Override
        protected int getCount(JSONObject jsObj) {
            // getCount catches its own exception, so a missing messagecnt by itself never makes
            // parseResponse return null.
            int count = 0;
            try {
                count = jsObj.getInt("messagecnt");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return count;
        }
    }
}
