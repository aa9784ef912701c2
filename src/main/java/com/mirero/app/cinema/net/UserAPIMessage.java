/*
 * Fetches a page of user messages from /user/message and parses the reply's data array into
 * MessageDetail objects. The caller's parameter map goes to the superclass together with the key
 * names start and num. parseResponse yields null on any JSONException, so a single entry lacking a
 * required key discards the whole list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.MessageDetail;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMessage extends CalvotorServerAPI {
    public static final String RELATIVE_URL = "/user/message";
    
    public UserAPIMessage(Map<String, Object> paramMap) {
        super(RELATIVE_URL, paramMap, new String[] {"start", "num"});
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    
    @Override
    public UserAPIMessageResponse parseResponse(JSONObject jsObj) {
        
        UserAPIMessageResponse ret = null;
        try {
            ret = new UserAPIMessageResponse(jsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
        
    }
    
    public class UserAPIMessageResponse extends BasicResponse {
        public final List<MessageDetail> mList;
        public UserAPIMessageResponse(JSONObject jsObj) throws JSONException {
            super(jsObj);
            // Every field below is read with get* rather than opt*, so a missing mid, title, url
            // or similar key throws and no partial list is returned.
            JSONArray list = jsObj.getJSONArray("data");
            mList = new ArrayList<MessageDetail>();
            for(int i =0; i < list.length(); i++){
                MessageDetail message = new MessageDetail();
                JSONObject obj = list.getJSONObject(i);
                message.setMessageId(obj.getString("mid"));
                message.setUserId(obj.getString("uid"));
                message.setTitle(obj.getString("title"));
                message.setContent(obj.getString("content"));
                message.setDescription(obj.getString("description"));
                message.setImage(ImageModelUtil.getImageUrl(obj, "image"));
                // Scaled by 1000 in long arithmetic, since getLong returns a long; for example
                // 1400000000 becomes 1400000000000.
                message.setMessageCreateTime(obj.getLong("createtime") * 1000);
                message.setType(obj.getInt("type"));
                message.setUrl(obj.getString("url"));
                message.setIsRead(obj.getInt("isread"));
                // Stamps the local parse time, separate from the server's createtime set above.
                message.setCreateTime(System.currentTimeMillis());
                mList.add(message);
            }
        }
    }
    
}
