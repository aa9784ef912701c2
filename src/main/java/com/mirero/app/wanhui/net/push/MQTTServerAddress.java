/*
 * Asks the app server where the MQTT broker is for a given push token. getRequestParams adds the
 * token as "pushtoken" to the base request parameters. parseResponse wraps the JSON reply in
 * MQTTServerAddressResponse, which exposes the "ip" string and "port" integer.
 */
package com.mirero.app.wanhui.net.push;

import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * get the MQTT serverIP and Port from server
 */
public class MQTTServerAddress extends WanhuiServerAPI {
    
    private static final String RELATIVE_URL = "/getmqttserver";
    
    public final String mPushToken;
    
    public MQTTServerAddress(String pushToken) {
        super(RELATIVE_URL);
        mPushToken = pushToken;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams params = super.getRequestParams();
        params.put("pushtoken", mPushToken);
        return params;
    }

    /**
     * Returns null when the reply lacks "ip" or "port" or they cannot be converted, so callers
     * must check for null before reading mIP or mPort.
     */
    @Override
    public MQTTServerAddressResponse parseResponse(JSONObject obj) {
        MQTTServerAddressResponse response = null;
        try {
            response = new MQTTServerAddressResponse(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
    
    /**
     * Declared as an inner (non-static) class, so each response keeps a reference to the
     * MQTTServerAddress that created it.
     */
    public class MQTTServerAddressResponse extends BasicResponse {

        public final String mIP;
        public final int mPort;
        
        public MQTTServerAddressResponse(JSONObject obj) throws JSONException {
            super(obj);
            mIP = obj.getString("ip");
            mPort = obj.getInt("port");
        }
    }
    
}
