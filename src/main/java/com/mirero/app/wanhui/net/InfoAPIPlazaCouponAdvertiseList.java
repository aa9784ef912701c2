/*
 * Requests the advertise list for one plaza and turns the JSON reply into PlazaCouponAdvertise
 * records. The constructor gives the base class the relative path, the caller's map and the key
 * names wpid and type. parseResponse then builds the nested response, whose constructor walks the
 * data array and fills mList in reply order.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaCouponAdvertise;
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
public class InfoAPIPlazaCouponAdvertiseList extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/advertiselist";
    /**
     * Public name of the type key, which is also the second entry in the constructor's key array.
     */
    public static final String ACTIVITY_TYPE_KEY = "type";

    public InfoAPIPlazaCouponAdvertiseList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"wpid", ACTIVITY_TYPE_KEY});
    }

    @Override
    public InfoAPIPlazaCouponAdvertiseListResponse parseResponse(JSONObject response) {
        // The org.json getters throw JSONException when a field is missing or has the wrong type.
        // The exception is only printed here, so the caller gets null rather than a partial list.
        InfoAPIPlazaCouponAdvertiseListResponse resp = null;
        try {
            resp = new InfoAPIPlazaCouponAdvertiseListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }

    public class InfoAPIPlazaCouponAdvertiseListResponse extends BasicResponse {
        public final List<PlazaCouponAdvertise> mList = new ArrayList<PlazaCouponAdvertise>();

        public InfoAPIPlazaCouponAdvertiseListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                PlazaCouponAdvertise entity = new PlazaCouponAdvertise();
                JSONObject dataObj = array.getJSONObject(i);
                entity.setPhoto(PictureUtils.boxingPicture(dataObj.getJSONObject("picsrc")));
                entity.setTitle(dataObj.getString("title"));
                entity.setRelatedBrand(dataObj.getString("relatedbrand"));
                entity.setRedirectType(dataObj.getInt("type"));
                entity.setRedirectKeyword(dataObj.getString("keyword"));
                // Stamped with the local clock at parse time, not with a value from the reply.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }

}
