/*
 * Requests one activity's detail from the "/activityinfo" endpoint and turns the JSON reply into
 * an ActivityDetail record. The constructor hands the caller's parameter map and the key names
 * "wpid" and "aiid" to the shared server-API base class. parseResponse then builds the inner
 * response, and that response's constructor does all the field mapping.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.ActivityDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIActivityDetail extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/activityinfo";

    public InfoAPIActivityDetail(Map<String, Object> params) {
        super(RELATIVE_URL, params, "wpid", "aiid");
    }

    /**
     * A missing or mistyped field makes the response constructor throw JSONException. The
     * exception is printed and turned into a null return, so callers must check for null.
     */
    @Override
    public InfoAPIActivityDetailResponse parseResponse(JSONObject json) {
        InfoAPIActivityDetailResponse ret = null;

        try {
            ret = new InfoAPIActivityDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPIActivityDetailResponse extends BasicResponse {

        public final ActivityDetail mDetail;

        public InfoAPIActivityDetailResponse(JSONObject json) throws JSONException {
            super(json);

            // Most fields come from the nested "activity" object, but description and stores sit
            // at the top level of the reply.
            JSONObject activity = json.getJSONObject("activity");

            mDetail = new ActivityDetail();
            mDetail.setActivityId(activity.getString("aiid"));
            mDetail.setBusinessId(activity.getString("bid"));
            mDetail.setRelatedBrand(activity.getString("relatedbrand"));
            mDetail.setName(activity.getString("name"));
            mDetail.setShortName(activity.getString("shortname"));
            mDetail.setPhoto(PictureUtils.boxingPicture(activity.getJSONObject("picsrc")));
            // The 1000L literal makes the product a long, so 1700000000 becomes 1700000000000
            // without int overflow.
            mDetail.setStartTime(activity.getInt("starttime") * 1000L);
            mDetail.setEndTime(activity.getInt("endtime") * 1000L);
            mDetail.setCategory(activity.getInt("category"));
            mDetail.setStatus(activity.getInt("status"));
            mDetail.setSummary(activity.getString("summary"));
            mDetail.setDescription(json.getString("description"));
            // The stores array is kept as its JSON text rather than parsed.
            mDetail.setStoreList(json.getJSONArray("stores").toString());
            // createTime is the local clock at parse time, not a value from the server.
            mDetail.setCreateTime(System.currentTimeMillis());
        }
    }
}
