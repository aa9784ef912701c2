/*
 * Requests the advertise list for a plaza and maps each reply element into a
 * PlazaProductAdvertise. Path and key names (wpid, type) match the other plaza advertise requests;
 * only the record class differs. parseResponse builds the nested response, whose constructor reads
 * each element's fields directly and appends the record to mList in reply order.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaProductAdvertise;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * url:/advertiselist
 */
public class InfoAPIPlazaProductAdvertiseList extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/advertiselist";
    /**
     * Public name of the type key, which the constructor also places in its key array.
     */
    public static final String ACTIVITY_TYPE_KEY = "type";

    public InfoAPIPlazaProductAdvertiseList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"wpid", ACTIVITY_TYPE_KEY});
    }

    @Override
    public InfoAPIPlazaProductAdvertiseListResponse parseResponse(JSONObject response) {
        // A single bad element throws JSONException, which is printed. The method then returns
        // null, and the records read before it are lost.
        InfoAPIPlazaProductAdvertiseListResponse resp = null;
        try {
            resp = new InfoAPIPlazaProductAdvertiseListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }

    public class InfoAPIPlazaProductAdvertiseListResponse extends BasicResponse {
        public final List<PlazaProductAdvertise> mList = new ArrayList<PlazaProductAdvertise>();

        public InfoAPIPlazaProductAdvertiseListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                PlazaProductAdvertise entity = new PlazaProductAdvertise();
                JSONObject dataObj = array.getJSONObject(i);
                // picsrc must be an object, and it is handed to PictureUtils.boxingPicture before
                // storing. type becomes the redirect type.
                entity.setPhoto(PictureUtils.boxingPicture(dataObj.getJSONObject("picsrc")));
                entity.setTitle(dataObj.getString("title"));
                entity.setRelatedBrand(dataObj.getString("relatedbrand"));
                entity.setRedirectType(dataObj.getInt("type"));
                entity.setRedirectKeyword(dataObj.getString("keyword"));
                // Set from the local clock during parsing.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
