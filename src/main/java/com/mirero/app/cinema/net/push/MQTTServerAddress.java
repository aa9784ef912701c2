/*
 * Asks the server for the MQTT push broker's address and turns the JSON reply into an ip string
 * and a port number. The constructor sets the relative path through the CalvotorServerAPI base,
 * getRequestParams adds the caller's push token to the base parameters, and parseResponse builds
 * the nested response object from the reply.
 */
package com.mirero.app.cinema.net.push;

import com.mirero.app.cinema.net.CalvotorServerAPI;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/****************************************************************************
 * <p>
 * 获取MQTT推送服务器地址接口类
 *
 ****************************************************************************/
public class MQTTServerAddress extends CalvotorServerAPI
{
    /**
     * Path is relative to the base passed to CalvotorServerAPI; the request goes out with the
     * "pushtoken" parameter added below.
     */
    private final static String RELATIVE_URL = "/getmqttserver";

    public final String mPushToken;

    public MQTTServerAddress(final String pushToken)
    {
        super(RELATIVE_URL);

        mPushToken = pushToken;
    }

    @Override
    protected RequestParams getRequestParams()
    {
        // Starts from the base class parameters and adds to them, so whatever the base puts in is
        // kept alongside the token.
        final RequestParams ret = super.getRequestParams();
        ret.put("pushtoken", mPushToken);

        return ret;
    }

    @Override
    public MQTTServerAddressResponse parseResponse(final JSONObject resp)
    {
        // Stays null when the reply is malformed; the exception is only printed, so callers must
        // expect a null response.
        MQTTServerAddressResponse ret = null;
        try {
            ret = new MQTTServerAddressResponse(resp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public class MQTTServerAddressResponse extends BasicResponse
    {
        public final String mIP;
        public final int mPort;

        public MQTTServerAddressResponse(final JSONObject resp) throws JSONException
        {
            super(resp);

            // Both keys are required: a missing "ip" or a missing or non-integer "port" makes
            // getString or getInt throw, which parseResponse turns into null.
            mIP = resp.getString("ip");
            mPort = resp.getInt("port");
        }
    }
}
