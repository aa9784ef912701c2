/*
 * Calls /getmessage with the start, num and appid keys and turns each element of the reply's data
 * array into a Message built from its nested message object. parseResponse builds the inner
 * response, and a missing key or wrong type stops the whole list and returns null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.Message;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIGetMessageList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/getmessage";


    public UserAPIGetMessageList(Map<String, Object> params) {

        // The three key names are passed to the base class with the map.
        super(RELATIVE_URL, params, new String[] {"start", "num", "appid"});
    }

    @Override
    public int isCookiedRequired() {

        return 2;
    }

    @Override
    public UserAPIGetMessageResponse parseResponse(JSONObject json) {

        UserAPIGetMessageResponse response = null;
        try {
            response = new UserAPIGetMessageResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPIGetMessageResponse extends BasicResponse {


        /**
         * Kept in reply order, and empty when data is an empty array.
         */
        public final List<Message> mList = new ArrayList<Message>();


        public UserAPIGetMessageResponse(JSONObject json) throws JSONException {

            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            JSONObject dataObj = null;
            JSONObject messageObj = null;
            Message entity = null;
            final int len = dataArray.length();

            for (int i = 0; i < len; i++) {

                dataObj = dataArray.getJSONObject(i);

                messageObj = dataObj.getJSONObject("message");

                entity = new Message();
                entity.setMessageId(messageObj.getString("mid"));
                // senderpic and picsrc must both be objects, and PictureUtils boxes each one.
                entity.setSenderPicture(PictureUtils.boxingPicture(messageObj.getJSONObject("senderpic")));
                entity.setTitle(messageObj.getString("title"));
                entity.setRedirectScheme(messageObj.getString("redirectschema"));
                entity.setContent(messageObj.getString("content"));
                entity.setPhoto(PictureUtils.boxingPicture(messageObj.getJSONObject("picsrc")));
                entity.setIsRead(messageObj.getInt("isread"));
                // createtime arrives as a string, is parsed as a long and then scaled from seconds
                // to ms, so "1400000000" gives 1400000000000. A non-numeric string throws
                // NumberFormatException, which the JSONException catch in parseResponse does not
                // handle.
                entity.setMessageCreateTime(Long.parseLong(messageObj.getString("createtime")) * 1000l);

                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

}
