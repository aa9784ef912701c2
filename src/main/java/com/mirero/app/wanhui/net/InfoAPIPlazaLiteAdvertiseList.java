/*
 * Requests the advertise list for a plaza and maps each reply element into a PlazaLiteAdvertise.
 * It shares its path and the key names wpid and type with the coupon and product advertise
 * requests, differing only in the record class built. parseResponse hands the JSON to the nested
 * response, whose constructor fills mList in reply order.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaLiteAdvertise;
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
public class InfoAPIPlazaLiteAdvertiseList extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/advertiselist";
    public static final String ACTIVITY_TYPE_KEY = "type";

    public InfoAPIPlazaLiteAdvertiseList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"wpid", ACTIVITY_TYPE_KEY});
    }

    @Override
    public InfoAPIPlazaLiteAdvertiseListResponse parseResponse(JSONObject response) {
        // Parsing errors are printed and swallowed, so null comes back when any element lacks a
        // required field or has the wrong type.
        InfoAPIPlazaLiteAdvertiseListResponse resp = null;
        try {
            resp = new InfoAPIPlazaLiteAdvertiseListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }

    public class InfoAPIPlazaLiteAdvertiseListResponse extends BasicResponse {
        public final List<PlazaLiteAdvertise> mList = new ArrayList<PlazaLiteAdvertise>();

        public InfoAPIPlazaLiteAdvertiseListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                PlazaLiteAdvertise entity = new PlazaLiteAdvertise();
                JSONObject dataObj = array.getJSONObject(i);
                entity.setPhoto(PictureUtils.boxingPicture(dataObj.getJSONObject("picsrc")));
                entity.setTitle(dataObj.getString("title"));
                entity.setRelatedBrand(dataObj.getString("relatedbrand"));
                entity.setRedirectType(dataObj.getInt("type"));
                entity.setRedirectKeyword(dataObj.getString("keyword"));
                // The creation time is the device clock at the moment the reply is parsed.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
