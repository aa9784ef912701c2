/*
 * Retrieves a page of activities from "/plazaactivitylist" and maps each one to a
 * PlazaActivityLatest. The caller's map supplies "start", "num", "wpid", STORE_CATEGORY and
 * SORT_TYPE, which the superclass sends. The hot and coming-soon lists use the same path, keys and
 * field mapping, so the values the caller places under these keys are what select the activities
 * returned. Each reply element holds its data inside an "activity" object. Any JSON error drops
 * the whole page and parseResponse returns null.
 */
package com.mirero.app.wanhui.net;

import android.text.format.DateUtils;

import com.mirero.app.wanhui.dao.PlazaActivityLatest;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPlazaActivityLatestList extends WanhuiServerAPI
{
    public InfoAPIPlazaActivityLatestList(Map<String, Object> params)
    {
        super(RELATIVE_URL, params, new String[]{"start", "num", "wpid", STORE_CATEGORY, SORT_TYPE});
    }

    @Override
    public InfoAPIPlazaActivityLatestListResponse parseResponse(JSONObject json)
    {
        InfoAPIPlazaActivityLatestListResponse response = null;
        try
        {
            response = new InfoAPIPlazaActivityLatestListResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIPlazaActivityLatestListResponse extends BasicResponse
    {
        public final List<PlazaActivityLatest> mList = new ArrayList<PlazaActivityLatest>();

        public InfoAPIPlazaActivityLatestListResponse(JSONObject json) throws JSONException
        {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            // An empty "data" array leaves the list empty; entries keep the server's order.
            for (int i = 0; i < dataArray.length(); i++)
            {
                // The nested "activity" object is required in every element.
                JSONObject activityObj = dataArray.getJSONObject(i).getJSONObject("activity");

                PlazaActivityLatest entity = new PlazaActivityLatest();
                entity.setActivityId(activityObj.getString("aiid"));
                entity.setBusinessId(activityObj.getString("bid"));
                entity.setRelatedBrand(activityObj.getString("relatedbrand"));
                entity.setName(activityObj.getString("name"));
                entity.setShortName(activityObj.getString("shortname"));
                entity.setPhoto(PictureUtils.boxingPicture(activityObj.getJSONObject("picsrc")));
                // Times arrive in seconds; the long SECOND_IN_MILLIS factor turns 2000 into
                // 2000000 milliseconds with no int overflow.
                entity.setStartTime(activityObj.getInt("starttime") * DateUtils.SECOND_IN_MILLIS);
                entity.setEndTime(activityObj.getInt("endtime") * DateUtils.SECOND_IN_MILLIS);
                entity.setCategory(activityObj.getInt("category"));
                entity.setStatus(activityObj.getInt("status"));
                entity.setSummary(activityObj.getString("summary"));
                // Device time of parsing, kept apart from the activity's start and end.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

    /**
     * Exposed so callers key their parameter map with the same names the request sends.
     */
    public static final String SORT_TYPE = "type";
    public static final String STORE_CATEGORY = "scid";

    private static final String RELATIVE_URL = "/plazaactivitylist";
}
