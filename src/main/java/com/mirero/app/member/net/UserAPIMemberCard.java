/*
 * Fetches the member card from /membercard on the Wanhui server with a cookie requirement of 2.
 * The response takes the first element of the "data" array and builds a MemberCard from its
 * "membercard" object.
 */
package com.mirero.app.member.net;

import com.mirero.app.member.MemberCard;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMemberCard extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/membercard";
    
    public UserAPIMemberCard() {
        
        super(RELATIVE_URL);
    }
    
    public class InfoAPIMemberCardResponse extends BasicResponse {
        
        final public MemberCard mMemberCard;
        
        public InfoAPIMemberCardResponse(JSONObject json) throws JSONException {
            
            super(json);
            JSONArray dataArray = json.getJSONArray("data");
            // Only index 0 is read, and any further elements are ignored. An empty array throws
            // JSONException, so parseResponse returns null.
            JSONObject object = dataArray.getJSONObject(0);
            mMemberCard = new MemberCard(object.getJSONObject("membercard"));
        }
    }
    
    @Override
    public int isCookiedRequired() {
        
        return 2;
    }
    
    @Override
    public InfoAPIMemberCardResponse parseResponse(JSONObject json) {
        
        // A JSONException gives null.
        InfoAPIMemberCardResponse response = null;
        try {
            
            response = new InfoAPIMemberCardResponse(json);
        } catch (JSONException e) {
            
            e.printStackTrace();
        }
        return response;
    }
}
