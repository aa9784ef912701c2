/*
 * Downloads the category list of a given type from "/categorylist" and maps each category id to
 * its name. The type, such as SHOP_CATEGORY or INDOOR_MAP_CATEGORY, is sent as the "type"
 * parameter on top of the base parameters. parseResponse prints the error and returns null if the
 * reply can't be parsed.
 */
package com.mirero.app.wanhui.net;

import android.util.SparseArray;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPICategoryList extends WanhuiServerAPI {

    public final static int SHOP_CATEGORY = 1;
    public final static int INDOOR_MAP_CATEGORY = 2;

    private static final String RELATIVE_URL = "/categorylist";
    private int mType;

    public InfoAPICategoryList(int type) {
        super(RELATIVE_URL);

        mType = type;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("type", String.valueOf(mType));

        return ret;
    }

    @Override
    public InfoAPICategoryListResponse parseResponse(JSONObject json) {
        InfoAPICategoryListResponse ret = null;

        try {
            ret = new InfoAPICategoryListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPICategoryListResponse extends BasicResponse {

        /**
         * Keyed by integer cid. A repeated cid overwrites the earlier name, so the last entry in
         * "data" wins.
         */
        public final SparseArray<String> mCategory = new SparseArray<String>();

        public InfoAPICategoryListResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray data = json.getJSONArray("data");
            // An empty data array leaves the map empty rather than making the result null.
            for (int i = 0; i < data.length(); i++) {
                JSONObject entity = data.getJSONObject(i);
                int id = entity.getInt("cid");
                String category = entity.getString("cname");

                mCategory.put(id, category);
            }
        }
    }
}
