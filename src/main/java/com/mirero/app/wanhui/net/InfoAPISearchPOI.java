/*
 * Searches points of interest by keyword within a plaza and returns them as SearchPoiPoint objects
 * with position and floor. getServerUrl is overridden, so the request goes to the map server
 * address from NetConstants instead of the superclass's choice. The path, keys and parsing follow
 * the same pattern as the other request classes. The response constructor walks data, and
 * parseResponse turns a JSONException into a null result.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.app.wanhui.dao.SearchPoiPoint;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPISearchPOI extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/searchpoi";

    public InfoAPISearchPOI(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "wpid",
                "keyword"
        });
    }

    public class InfoAPISearchPOIResponse extends BasicResponse {

        public final List<SearchPoiPoint> mList = new ArrayList<SearchPoiPoint>();

        public InfoAPISearchPOIResponse(JSONObject json) throws JSONException {
            super(json);

            // An empty data array gives an empty list. A missing data key throws, and
            // parseResponse then returns null.
            JSONArray array = json.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i);
                SearchPoiPoint spp = new SearchPoiPoint();
                JSONObject poi = data.getJSONObject("poipoint");
                spp.setPoiId(poi.getString("poiid"));
                spp.setPoiName(poi.getString("poiname"));
                spp.setPoiType(poi.getInt("poitype"));
                // x and y are read with getDouble, so integer values in the JSON are accepted as
                // well.
                spp.setXPos(poi.getDouble("x"));
                spp.setYPos(poi.getDouble("y"));
                spp.setFloor(poi.getInt("floor"));
                spp.setCreateTime(System.currentTimeMillis());
                this.mList.add(spp);
            }
        }
    }

    @Override
    protected String getServerUrl() {
        return NetConstants.getMapServerUrl();
    }

    @Override
    public InfoAPISearchPOIResponse parseResponse(JSONObject json) {
        InfoAPISearchPOIResponse response = null;
        try {
            response = new InfoAPISearchPOIResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
