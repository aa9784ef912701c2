/*
 * Calls "/getqrwhitelist" with no arguments and copies its "data" array of strings into a
 * SparseArray keyed by array position. A missing array or a non-string entry makes parseResponse
 * print the error and return null.
 */
package com.mirero.app.wanhui.net;

import android.util.SparseArray;

import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 获取二维码来源的白名单
 *
 */
public class InfoAPIGetQRWhiteList extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/getqrwhitelist";

    public InfoAPIGetQRWhiteList() {
        super(RELATIVE_URL);
    }

    @Override
    public InfoAPIGetQRWhiteListResponse parseResponse(JSONObject json) {
        InfoAPIGetQRWhiteListResponse response = null;
        try{
            response = new InfoAPIGetQRWhiteListResponse(json);
        } catch (JSONException e){
            e.printStackTrace();
        }

        return response;
    }


    public class InfoAPIGetQRWhiteListResponse extends BasicResponse{

        public final SparseArray<String> mWhiteList = new SparseArray<String>();

        public InfoAPIGetQRWhiteListResponse(JSONObject json) throws JSONException {
            super(json);

            final JSONArray array = json.getJSONArray("data");
            // Keys run from 0 to len - 1 in server order, so ["a","b"] gives 0→"a" and 1→"b". An
            // empty array leaves the map empty.
            final int len = array.length();
            for(int i = 0; i < len; i++){
                mWhiteList.put(i, array.getString(i));
            }
        }
    }
}
