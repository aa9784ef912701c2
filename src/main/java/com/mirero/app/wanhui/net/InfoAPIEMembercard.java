/*
 * Asks "/emembercard" for a member-card code of a given type and returns it in the string field
 * mCode. The type does not come from an argument map; getRequestParams adds it on top of whatever
 * the superclass supplies.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 生成会员卡
 *
 */
public class InfoAPIEMembercard extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/emembercard";

    private final int mType;

    public InfoAPIEMembercard(int type) {
        super(RELATIVE_URL);

        mType = type;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        // Sent as a decimal string, so type 2 goes out as "2".
        ret.put("type", Integer.toString(mType));

        return ret;
    }

    @Override
    public InfoAPIEMembercardResponse parseResponse(JSONObject json) {
        InfoAPIEMembercardResponse response = null;
        try{
            response = new InfoAPIEMembercardResponse(json);
        } catch (JSONException e){
            e.printStackTrace();
        }

        return response;
    }


    public class InfoAPIEMembercardResponse extends BasicResponse{

        public final String mCode;

        public InfoAPIEMembercardResponse(JSONObject json) throws JSONException {
            super(json);

            // A response without "code" makes parseResponse return null.
            mCode = json.getString("code");
        }
    }
}
