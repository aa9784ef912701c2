/*
 * Queries "/unreadmsgcnt" for the unread message count and sends "appid" with the value "1". The
 * response type extends the SDK's base count response and supplies only getCount, which reads
 * "msgcount". A missing or non-numeric count does not fail the parse; it becomes 0. A
 * JSONException thrown by the base constructor is still printed and gives a null response.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.message.InfoAPIBaseNewMessageCountResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPINewMessageCount extends WanhuiServerAPI
{
    public InfoAPINewMessageCount()
    {
        super(RELATIVE_URL);
    }

    @Override
    protected RequestParams getRequestParams()
    {
        RequestParams ret = super.getRequestParams();
        // The app id is sent as the string "1" rather than as an int.
        ret.put("appid", Integer.toString(1));
        return ret;
    }

    @Override
    protected InfoAPIBaseNewMessageCountResponse parseResponse(JSONObject json)
    {
        InfoAPINewMessageCountResponse response = null;
        try
        {
            response = new InfoAPINewMessageCountResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Package-private, unlike the public response types of the other endpoints; parseResponse
     * exposes it only as the SDK base type.
     */
    class InfoAPINewMessageCountResponse extends InfoAPIBaseNewMessageCountResponse
    {
        public InfoAPINewMessageCountResponse(JSONObject jsObj) throws JSONException
        {
            super(jsObj);
        }

        @Override
        protected int getCount(JSONObject jsObj)
        {
            int count = 0;
            try
            {
                count = jsObj.getInt("msgcount");
            }
            catch (JSONException e)
            {
                // missing or invalid count is treated as 0
            }
            return count;
        }
    }

    private static final String RELATIVE_URL = "/unreadmsgcnt";

    @Override
    public int isCookiedRequired()
    {
        // Returns the fixed value 2 to the base class's cookie hook.
        return 2;
    }
}
