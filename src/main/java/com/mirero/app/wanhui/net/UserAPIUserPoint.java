/*
 * Fetches a page of the user's point records from /userpoint, with start and num as required
 * request fields, and converts each record into a UserPoint. parseResponse delegates to the nested
 * response class. Its constructor walks the data array, unwraps each element's userpoint object
 * and fills mList in server order. The two constants give callers named values to compare against
 * a parsed status.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.UserPoint;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIUserPoint extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/userpoint";

    /**
     * 消费
     */
    public final static int  USER_POINT_STATUS_CONSUME = 1;
    /**
     * 获得
     */
    public final static int USER_POINT_STATUS_GET = 2;

    public UserAPIUserPoint(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "start",
                "num"});
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }


    @Override
    protected int getHttpRequestType() {
        // Overrides the request type chosen by WandaServerAPI; the meaning of 2 is defined in that
        // class.
        return 2;
    }


    @Override
    public UserAPIUserPointResponse parseResponse(JSONObject data) {
        // A JSONException while parsing is printed and the method returns null, never a partly
        // filled response.
        UserAPIUserPointResponse ret = null;
        try {
            ret = new UserAPIUserPointResponse(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       return ret;
    }

    public class UserAPIUserPointResponse extends BasicResponse {
        public final List<UserPoint> mList = new ArrayList<UserPoint>();
        public UserAPIUserPointResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            JSONArray dataArray = jsonData.getJSONArray("data");
             UserPoint entity ;
             JSONObject jsonObject;
            JSONObject jsonPoint;
             for(int i=0 ; i <dataArray.length() ;i++)
             {
                 entity = new UserPoint();
                 jsonPoint = dataArray.getJSONObject(i);
                 // Each data element holds its fields one level down under userpoint;
                 // getJSONObject throws if that wrapper is absent, which fails the whole parse.
                 jsonObject = jsonPoint.getJSONObject("userpoint");
                 entity.setUserId(jsonObject.getString("uid"));
                 entity.setSerialId(jsonObject.getString("id"));
                 // The int seconds value is widened to long before multiplying by 1000, giving
                 // milliseconds, e.g. 1400000000 becomes 1400000000000.
                 entity.setConsumeCreateTime(jsonObject.getInt("createtime")*1000L);
                 entity.setConsumeAddress(jsonObject.getString("address"));
                 entity.setStoreName(jsonObject.getString("storename"));
                 entity.setConsumeType(jsonObject.getInt("type"));
                 entity.setConsumeStatus(jsonObject.getInt("status"));
                 entity.setPointCount(jsonObject.getInt("point"));
                 entity.setPlazaName(jsonObject.getString("plazaname"));
                 // Parse-time local clock, not the consumption time sent by the server.
                 entity.setCreateTime(System.currentTimeMillis());
                 mList.add(entity);
             }
        }
    }
}
