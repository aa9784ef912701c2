/*
 * Requests the advertise list for a cinema and turns the JSON reply into PlazaFilmAdvertise
 * records. Unlike the plaza advertise requests, it uses its own path and passes cinemaid and type
 * as key names. parseResponse builds the nested response, whose constructor reads each data
 * element directly, with no wrapper object, into mList.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaFilmAdvertise;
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
 * url:/filmadvertiselist
 */
public class InfoAPIPlazaFilmAdvertiseList extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/filmadvertiselist";
    public static final String ACTIVITY_TYPE_KEY = "type";

    public InfoAPIPlazaFilmAdvertiseList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"cinemaid", ACTIVITY_TYPE_KEY});
    }

    @Override
    public InfoAPIPlazaFilmAdvertiseListResponse parseResponse(JSONObject response) {
        // A JSONException from any entry is printed and the method returns null, dropping the
        // records already read.
        InfoAPIPlazaFilmAdvertiseListResponse resp = null;
        try {
            resp = new InfoAPIPlazaFilmAdvertiseListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }

    public class InfoAPIPlazaFilmAdvertiseListResponse extends BasicResponse {
        public final List<PlazaFilmAdvertise> mList = new ArrayList<PlazaFilmAdvertise>();

        public InfoAPIPlazaFilmAdvertiseListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                PlazaFilmAdvertise entity = new PlazaFilmAdvertise();
                // Each element holds the advertise fields itself. picsrc goes through
                // PictureUtils.boxingPicture, and type is kept as the redirect type.
                JSONObject dataObj = array.getJSONObject(i);
                entity.setPhoto(PictureUtils.boxingPicture(dataObj.getJSONObject("picsrc")));
                entity.setTitle(dataObj.getString("title"));
                entity.setRelatedBrand(dataObj.getString("relatedbrand"));
                entity.setRedirectType(dataObj.getInt("type"));
                entity.setRedirectKeyword(dataObj.getString("keyword"));
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
