/*
 * Fetches a page of one store's activities from "/storeactivitylist" and turns the JSON reply into
 * KtvStoreActivity entities. The constructor passes the params and the required keys start, num
 * and sid to WanhuiServerAPI, and keeps sid. parseResponse builds the inner response, which walks
 * the "data" array and stamps every entity with that sid.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.dao.KtvStoreActivity;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIKtvStoreActivityList extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/storeactivitylist";

    /**
     * No store id is read from the activity JSON, so this value is copied into each entity
     * instead; it is null if params has no "sid".
     */
    private final String mStoreId;

    public InfoAPIKtvStoreActivityList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] { "start", "num", "sid" });
        mStoreId = (String) params.get("sid");
    }

    @Override
    public InfoAPIKtvStoreActivityListResponse parseResponse(JSONObject jsonObject) {
        InfoAPIKtvStoreActivityListResponse response = null;
        try {
            response = new InfoAPIKtvStoreActivityListResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Non-static so its constructor can read the enclosing mStoreId.
     */
    public class InfoAPIKtvStoreActivityListResponse extends BasicResponse {

        public final List<KtvStoreActivity> mList = new ArrayList<KtvStoreActivity>();

        public InfoAPIKtvStoreActivityListResponse(JSONObject response) throws JSONException {
            super(response);

            JSONArray dataArray = response.getJSONArray("data");
            // Each "data" element wraps its fields under "activity"; an empty array leaves mList
            // empty.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject activityArray = dataArray.getJSONObject(i);
                JSONObject jsonObject = activityArray.getJSONObject("activity");

                KtvStoreActivity entity = new KtvStoreActivity();
                entity.setActivityId(jsonObject.getString("aiid"));
                entity.setBusinessId(jsonObject.getString("bid"));
                entity.setRelatedBrand(jsonObject.getString("relatedbrand"));
                entity.setName(jsonObject.getString("name"));
                entity.setShortName(jsonObject.getString("shortname"));
                entity.setPhoto(PictureUtils.boxingPicture(jsonObject.getJSONObject("picsrc")));
                // Seconds become milliseconds; the long 1000L avoids int overflow, so 1400000000
                // becomes 1400000000000.
                entity.setStartTime(jsonObject.getInt("starttime") * 1000L);
                entity.setEndTime(jsonObject.getInt("endtime") * 1000L);
                entity.setCategory(jsonObject.getInt("category"));
                entity.setStatus(jsonObject.getInt("status"));
                entity.setSummary(jsonObject.getString("summary"));
                entity.setStoreId(mStoreId);
                // Device clock at parse time, not a server value.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }

        }

    }

}
