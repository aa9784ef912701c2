/*
 * Loads a page of store activities into StoreFoodActivity objects. It sends the same path and keys
 * as InfoAPIStoreActivityList and parses the response the same way. The only difference is the
 * entity type it produces, so a change to either parser should be checked against the other. The
 * store id from the request map is copied onto each entity. Any missing required key makes
 * parseResponse return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreFoodActivity;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIStoreFoodActivityList extends WanhuiServerAPI {
    
    private final String mStoreId;

    /**
     * Same path as the plain store activity list request.
     */
    private static final String RELATIVE_URL = "/storeactivitylist";
    
    public InfoAPIStoreFoodActivityList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "start",
                "num",
                "sid"
        });
        // Read once here. A null or absent sid is passed unchanged to every entity.
        this.mStoreId = (String) params.get("sid");
    }

    public class InfoAPIStoreFoodActivityListResponse extends BasicResponse {

        public final List<StoreFoodActivity> mList = new ArrayList<StoreFoodActivity>();

        public InfoAPIStoreFoodActivityListResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray array = json.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObjItem = array.getJSONObject(i);
                JSONObject jobject = jsonObjItem.getJSONObject("activity");
                StoreFoodActivity entity = new StoreFoodActivity();
                entity.setActivityId(jobject.getString("aiid"));
                entity.setBusinessId(jobject.getString("bid"));
                entity.setRelatedBrand(jobject.getString("relatedbrand"));
                entity.setName(jobject.getString("name"));
                entity.setShortName(jobject.getString("shortname"));

                JSONObject picsrc = jobject.getJSONObject("picsrc");
                entity.setPhoto(PictureUtils.boxingPicture(picsrc));
                // Set Start/End Time
                long startTime = jobject.getInt("starttime") * 1000L;
                // starttime and endtime are seconds widened to milliseconds through 1000L, so 60
                // becomes 60000.
                long endTime = jobject.getInt("endtime") * 1000L;
                entity.setStartTime(startTime);
                entity.setEndTime(endTime);

                entity.setCategory(jobject.getInt("category"));
                entity.setStatus(jobject.getInt("status"));
                entity.setSummary(jobject.getString("summary"));
                // Comes from the enclosing request instance, which the non-static inner class can
                // reach.
                entity.setStoreId(mStoreId);
                // Local parse time, read once per entity.
                entity.setCreateTime(System.currentTimeMillis());
                this.mList.add(entity);
            }
        }
    }

    @Override
    public InfoAPIStoreFoodActivityListResponse parseResponse(JSONObject json) {
        InfoAPIStoreFoodActivityListResponse response = null;
        try {
            response = new InfoAPIStoreFoodActivityListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
