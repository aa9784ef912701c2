/*
 * Fetches a page of plaza activities from "/plazaactivitylist" and turns each entry into a
 * PlazaActivityComeSoon. Paging, plaza, store category and sort type come from the caller's map
 * under "start", "num", "wpid", STORE_CATEGORY and SORT_TYPE. The hot and latest list classes call
 * the same path with the same keys and parse in the same way, differing only in the entity class.
 * Which activities come back therefore depends on the values the caller puts in the map. Any JSON
 * error discards the page and returns null.
 */
package com.mirero.app.wanhui.net;

import android.text.format.DateUtils;

import com.mirero.app.wanhui.dao.PlazaActivityComeSoon;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPlazaActivityComeSoonList extends WanhuiServerAPI
{
    public InfoAPIPlazaActivityComeSoonList(Map<String, Object> params)
    {
        super(RELATIVE_URL, params, new String[]{"start", "num", "wpid", STORE_CATEGORY, SORT_TYPE});
    }

    @Override
    public InfoAPIPlazaActivityComeSoonListResponse parseResponse(JSONObject json)
    {
        InfoAPIPlazaActivityComeSoonListResponse response = null;
        try
        {
            response = new InfoAPIPlazaActivityComeSoonListResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIPlazaActivityComeSoonListResponse extends BasicResponse
    {
        public final List<PlazaActivityComeSoon> mList = new ArrayList<PlazaActivityComeSoon>();

        public InfoAPIPlazaActivityComeSoonListResponse(JSONObject json) throws JSONException
        {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            // An empty "data" array gives an empty list; entries are added in server order.
            for (int i = 0; i < dataArray.length(); i++)
            {
                // Fields sit one level down under "activity", and an element without it throws.
                JSONObject activityObj = dataArray.getJSONObject(i).getJSONObject("activity");

                PlazaActivityComeSoon entity = new PlazaActivityComeSoon();
                entity.setActivityId(activityObj.getString("aiid"));
                entity.setBusinessId(activityObj.getString("bid"));
                entity.setRelatedBrand(activityObj.getString("relatedbrand"));
                entity.setName(activityObj.getString("name"));
                entity.setShortName(activityObj.getString("shortname"));
                entity.setPhoto(PictureUtils.boxingPicture(activityObj.getJSONObject("picsrc")));
                // The server sends seconds; multiplying by SECOND_IN_MILLIS, a long 1000, gives
                // milliseconds in long arithmetic, so 1500 becomes 1500000 without int overflow.
                entity.setStartTime(activityObj.getInt("starttime") * DateUtils.SECOND_IN_MILLIS);
                entity.setEndTime(activityObj.getInt("endtime") * DateUtils.SECOND_IN_MILLIS);
                entity.setCategory(activityObj.getInt("category"));
                entity.setStatus(activityObj.getInt("status"));
                entity.setSummary(activityObj.getString("summary"));
                // Parse time from the device clock, separate from the activity's own start and
                // end.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

    /**
     * Both request keys are public so callers can build the parameter map with them.
     */
    public static final String SORT_TYPE = "type";
    public static final String STORE_CATEGORY = "scid";

    private static final String RELATIVE_URL = "/plazaactivitylist";
}
