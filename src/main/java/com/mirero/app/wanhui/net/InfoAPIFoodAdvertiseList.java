/*
 * Fetches the advertisement list from "/advertiselist" for a given "wpid" and "type". Unlike most
 * lists here, each "data" element holds its fields directly with no nested wrapper object. Each
 * element becomes a FoodAdvertise with a picture, title, related brand, and a redirect type and
 * keyword. A missing key in any element makes parseResponse return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.FoodAdvertise;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食模块广告列表
 */
public class InfoAPIFoodAdvertiseList extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/advertiselist";

    /**
     * Exposes the "type" key so callers fill the map with the same string the constructor lists.
     */
    public static final String ACTIVITY_TYPE_KEY = "type";

    public InfoAPIFoodAdvertiseList(Map<String, Object> arguments) {
        super(RELATIVE_URL, arguments, "wpid", "type");
    }

    @Override
    public InfoAPIFoodAdvertiseListResponse parseResponse(JSONObject json) {
        InfoAPIFoodAdvertiseListResponse response = null;
        try{
            response = new InfoAPIFoodAdvertiseListResponse(json);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return response;
    }


    public class InfoAPIFoodAdvertiseListResponse extends BasicResponse{

        public final List<FoodAdvertise> mList = new ArrayList<FoodAdvertise>();

        public InfoAPIFoodAdvertiseListResponse(JSONObject json) throws JSONException {
            super(json);

            final JSONArray array = json.getJSONArray("data");
            JSONObject obj;
            FoodAdvertise entity;
            for(int i = 0; i < array.length(); i++){
                entity = new FoodAdvertise();
                obj = array.getJSONObject(i);

                entity.setPhoto(PictureUtils.boxingPicture(obj.getJSONObject("picsrc")));
                entity.setTitle(obj.getString("title"));
                entity.setRelatedBrand(obj.getString("relatedbrand"));
                // The row's "type" is stored as the redirect type. The request also sends an
                // argument named "type", so keep the two apart when changing either.
                entity.setRedirectType(obj.getInt("type"));
                entity.setRedirectKeyword(obj.getString("keyword"));

                // Local parse time in milliseconds, taken separately for each row.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
