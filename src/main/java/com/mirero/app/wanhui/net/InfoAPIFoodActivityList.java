/*
 * Loads a page of plaza activities from "/plazaactivitylist", filtered by "wpid", store category
 * "scid" and sort "type". Each "data" element wraps an "activity" object whose fields become one
 * FoodActivity, and the list keeps server order. A JSONException from any element makes
 * parseResponse print it and return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.FoodActivity;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食板块首页活动列表
 */
public class InfoAPIFoodActivityList extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/plazaactivitylist";

    /**
     * These public key constants are reused in the constructor's parameter list, so callers that
     * fill the map with them use the same strings the request names.
     */
    public static final String STORE_CATEGORY = "scid";
    public static final String SORT_TYPE = "type";

    public InfoAPIFoodActivityList(Map<String, Object> arguments) {
        super(RELATIVE_URL, arguments, "start", "num", "wpid", STORE_CATEGORY, SORT_TYPE);
    }

    @Override
    public InfoAPIFoodActivityListResponse parseResponse(JSONObject json) {
        InfoAPIFoodActivityListResponse response = null;
        try{
            response = new InfoAPIFoodActivityListResponse(json);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIFoodActivityListResponse extends BasicResponse{

        public final List<FoodActivity> mList = new ArrayList<FoodActivity>();

        public InfoAPIFoodActivityListResponse(JSONObject json) throws JSONException{
            super(json);

            final JSONArray array = json.getJSONArray("data");
            JSONObject obj, activityObj;
            FoodActivity entity;
            for(int i = 0; i < array.length(); i++){
                obj = array.getJSONObject(i);
                activityObj = obj.getJSONObject("activity");
                entity = new FoodActivity();

                entity.setActivityId(activityObj.getString("aiid"));
                entity.setBusinessId(activityObj.getString("bid"));
                entity.setRelatedBrand(activityObj.getString("relatedbrand"));
                entity.setName(activityObj.getString("name"));
                entity.setShortName(activityObj.getString("shortname"));
                entity.setPhoto(PictureUtils.boxingPicture(activityObj.getJSONObject("picsrc")));
                // Start and end arrive in seconds and are converted through a long product, so
                // 1500000000 s becomes 1500000000000 ms without int overflow.
                entity.setStartTime(activityObj.getInt("starttime") * 1000L);
                entity.setEndTime(activityObj.getInt("endtime") * 1000L);
                entity.setCategory(activityObj.getInt("category"));
                // Category and status stay as raw server integers; no mapping is applied here.
                entity.setStatus(activityObj.getInt("status"));
                entity.setSummary(activityObj.getString("summary"));

                // Local parse time in milliseconds, not a server field.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
