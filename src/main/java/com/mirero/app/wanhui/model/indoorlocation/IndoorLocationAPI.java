/*
 * Describes the indoor location HTTP request. It builds the query from the device MAC and a fixed
 * vote count, points at a separate indoor location host, and turns a JSON reply into an
 * IndoorLocation. The provider's worker thread calls getFullUrl for a plain GET and then
 * parseResponse, which yields null if the reply cannot be read as a location.
 */
package com.mirero.app.wanhui.model.indoorlocation;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class IndoorLocationAPI extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/getindoorloc";

    private String mMacAddress;
    private final int mVoteCount;

    public IndoorLocationAPI(String macAddress) {
        super(RELATIVE_URL);
        mMacAddress = macAddress;
        mVoteCount = IndoorLocationProvider.INDOOR_LOCATION_VOTE_COUNT;
        // Only one kind of separator is stripped: colons if any are present, otherwise hyphens, so
        // AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
        if (mMacAddress.contains(":")) {
            mMacAddress = mMacAddress.replace(":", "");
        } else if (mMacAddress.contains("-")) {
            mMacAddress = mMacAddress.replace("-", "");
        }
    }

    @Override
    protected String getServerUrl() {
        return NetConstants.getIndoorLocationIP();
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("mac", mMacAddress);
        ret.put("count", Integer.toString(mVoteCount));
        return ret;
    }

    public String getFullUrl() {
        String ret = getUrl();
        StringBuilder sb = new StringBuilder();
        sb.append("mac=");
        sb.append(mMacAddress);
        sb.append("&count=");
        sb.append(Integer.toString(mVoteCount));
        // Uses ? or & depending on whether the base URL already carries a query, so the parameters
        // are appended correctly either way.
        if (!ret.contains("?")) {
            ret = ret + "?" + sb.toString();
        } else {
            ret = ret + "&" + sb.toString();
        }
        return ret;
    }

    @Override
    public IndoorLocationAPIResponse parseResponse(JSONObject object) {
        IndoorLocationAPIResponse resp = null;
        try {
            resp = new IndoorLocationAPIResponse(object);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * This is an inner, non-static class, so it is built through an API instance, as parseResponse
     * does.
     */
    public class IndoorLocationAPIResponse extends BasicResponse {
        public final IndoorLocation mLocation;

        public IndoorLocationAPIResponse(JSONObject object) throws JSONException {
            super(object);
            String plazaId = object.getString("plazaid");
            float xPos = (float) object.getDouble("xpos");
            float yPos = (float) object.getDouble("ypos");
            int floor = object.getInt("floor");
            // Scaled by 1000, so for example 1500 becomes 1500000; the provider compares these
            // values against millisecond thresholds.
            long timestamp = (object.getLong("timestamp")) * 1000;
            mLocation = new IndoorLocation(plazaId, xPos, yPos, floor, timestamp);
        }
    }
}
