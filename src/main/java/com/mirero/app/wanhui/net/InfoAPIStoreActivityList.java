/*
 * Loads a page of activities for one store and maps the activity object of each data element to a
 * StoreActivity. The store id is read from the caller's map at construction and kept, because the
 * parsed items are not given one from the JSON. The non-static inner response class reads that id
 * from its enclosing request when it tags each entity. parseResponse returns null if any required
 * field is missing or has the wrong type.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreActivity;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIStoreActivityList extends WanhuiServerAPI {
    
    /**
     * Null if the map has no sid entry. A non-String value makes the cast in the constructor throw
     * ClassCastException.
     */
    private final String mStoreId;

    private static final String RELATIVE_URL = "/storeactivitylist";
    
    public InfoAPIStoreActivityList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "start",
                "num",
                "sid"
        });
        this.mStoreId = (String) params.get("sid");
    }

    public class InfoAPIStoreActivityListResponse extends BasicResponse {

        public final List<StoreActivity> mList = new ArrayList<StoreActivity>();

        public InfoAPIStoreActivityListResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray array = json.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObjItem = array.getJSONObject(i);
                JSONObject jobject = jsonObjItem.getJSONObject("activity");
                StoreActivity entity = new StoreActivity();
                entity.setActivityId(jobject.getString("aiid"));
                entity.setBusinessId(jobject.getString("bid"));
                entity.setRelatedBrand(jobject.getString("relatedbrand"));
                entity.setName(jobject.getString("name"));
                entity.setShortName(jobject.getString("shortname"));

                JSONObject picsrc = jobject.getJSONObject("picsrc");
                entity.setPhoto(PictureUtils.boxingPicture(picsrc));
                // Set Start/End Time
                long startTime = jobject.getInt("starttime") * 1000L;
                // starttime and endtime arrive as whole seconds and are scaled to milliseconds.
                // Multiplying by the long 1000L widens the value first, so 90 becomes 90000 and
                // large values cannot overflow an int.
                long endTime = jobject.getInt("endtime") * 1000L;
                entity.setStartTime(startTime);
                entity.setEndTime(endTime);

                entity.setCategory(jobject.getInt("category"));
                entity.setStatus(jobject.getInt("status"));
                entity.setSummary(jobject.getString("summary"));
                // Taken from the request, not the response, so every entity in one response gets
                // the same store id.
                entity.setStoreId(mStoreId);
                entity.setCreateTime(System.currentTimeMillis());
                this.mList.add(entity);
            }
        }
    }

    @Override
    public InfoAPIStoreActivityListResponse parseResponse(JSONObject json) {
        InfoAPIStoreActivityListResponse response = null;
        try {
            response = new InfoAPIStoreActivityListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
