/*
 * Requests the relative /getmac path on the portal radius host and turns the JSON reply into the
 * client's IP and MAC address. parseResponse wraps the body in RadiusMacAPIResponse, which reads
 * both strings from the nested data object.
 */
package com.mirero.app.wanhui.wifi.portal;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RadiusMacAPI extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/getmac";

    public RadiusMacAPI() {
        super(RELATIVE_URL);
    }

    @Override
    protected String getServerUrl() {
        return NetConstants.getPortalRadiusIp();
    }

    /**
     * Returns the full request url.
     */
    public String getFullUrl() {
        return this.getUrl();
    }

    @Override
    public RadiusMacAPIResponse parseResponse(JSONObject json) {
        RadiusMacAPIResponse response = null;
        try {
            response = new RadiusMacAPIResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * An inner class, so each instance is tied to the RadiusMacAPI that parsed it.
     */
    public class RadiusMacAPIResponse extends BasicResponse {

        public final String ipAddress;
        public final String macAddress;

        public RadiusMacAPIResponse(JSONObject json) throws JSONException {
            super(json);

            JSONObject data = json.getJSONObject("data");

            ipAddress = data.getString("ip");
            macAddress = data.getString("mac");
        }
    }
}
