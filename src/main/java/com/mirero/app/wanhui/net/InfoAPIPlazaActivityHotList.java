/*
 * Loads a page of activities from "/plazaactivitylist" and converts each "data" element into a
 * PlazaActivityHot. The constructor forwards the caller's map, from which "start", "num", "wpid",
 * STORE_CATEGORY and SORT_TYPE are sent. The path, keys and parsing match the coming-soon and
 * latest lists exactly. Only the entity type differs, so the caller's sort and category values
 * decide what the server returns. A missing or mistyped field anywhere makes parseResponse print
 * the error and return null.
 */
package com.mirero.app.wanhui.net;

import android.text.format.DateUtils;

import com.mirero.app.wanhui.dao.PlazaActivityHot;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPlazaActivityHotList extends WanhuiServerAPI
{
    public InfoAPIPlazaActivityHotList(Map<String, Object> params)
    {
        super(RELATIVE_URL, params, new String[]{"start", "num", "wpid", STORE_CATEGORY, SORT_TYPE});
    }

    @Override
    public InfoAPIPlazaActivityHotListResponse parseResponse(JSONObject json)
    {
        InfoAPIPlazaActivityHotListResponse response = null;
        try
        {
            response = new InfoAPIPlazaActivityHotListResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIPlazaActivityHotListResponse extends BasicResponse
    {
        public final List<PlazaActivityHot> mList = new ArrayList<PlazaActivityHot>();

        public InfoAPIPlazaActivityHotListResponse(JSONObject json) throws JSONException
        {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            // Each element is processed in order; zero elements leave mList empty.
            for (int i = 0; i < dataArray.length(); i++)
            {
                // Every element must wrap its fields in an "activity" object, or the whole page
                // fails.
                JSONObject activityObj = dataArray.getJSONObject(i).getJSONObject("activity");

                PlazaActivityHot entity = new PlazaActivityHot();
                entity.setActivityId(activityObj.getString("aiid"));
                entity.setBusinessId(activityObj.getString("bid"));
                entity.setRelatedBrand(activityObj.getString("relatedbrand"));
                entity.setName(activityObj.getString("name"));
                entity.setShortName(activityObj.getString("shortname"));
                entity.setPhoto(PictureUtils.boxingPicture(activityObj.getJSONObject("picsrc")));
                // Seconds become milliseconds through a long product, for example 60 gives 60000,
                // which cannot overflow int range.
                entity.setStartTime(activityObj.getInt("starttime") * DateUtils.SECOND_IN_MILLIS);
                entity.setEndTime(activityObj.getInt("endtime") * DateUtils.SECOND_IN_MILLIS);
                entity.setCategory(activityObj.getInt("category"));
                entity.setStatus(activityObj.getInt("status"));
                entity.setSummary(activityObj.getString("summary"));
                // Records when this entry was parsed on the device.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

    /**
     * Public request keys; "type" carries the sort choice and "scid" the store category.
     */
    public static final String SORT_TYPE = "type";
    public static final String STORE_CATEGORY = "scid";

    private static final String RELATIVE_URL = "/plazaactivitylist";
}
