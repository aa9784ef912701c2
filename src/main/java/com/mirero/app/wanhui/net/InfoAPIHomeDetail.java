/*
 * Requests the "/indexcontents" endpoint with a "wpid" parameter and turns the JSON reply into one
 * HomeDetail holding six content lists. The superclass gets the relative URL, the caller's
 * parameter map and the key names to send. It later hands the decoded reply to parseResponse,
 * which builds the inner response. A JSONException while building is printed, and parseResponse
 * then returns null, so callers must check for null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.HomeDetail;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.HomeDetailUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIHomeDetail extends WanhuiServerAPI
{
    public InfoAPIHomeDetail(Map<String, Object> params)
    {
        super(RELATIVE_URL, params, new String[]{"wpid"});
    }

    @Override
    protected InfoAPIHomeDetailResponse parseResponse(JSONObject json)
    {
        // Stays null if the constructor throws, for example when any one of the six arrays is
        // absent.
        InfoAPIHomeDetailResponse response = null;
        try
        {
            response = new InfoAPIHomeDetailResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIHomeDetailResponse extends BasicResponse
    {
        public final HomeDetail mHomeDetail = new HomeDetail();

        public InfoAPIHomeDetailResponse(JSONObject jsObj) throws JSONException
        {
            super(jsObj);

            // The plaza id comes from the global model's current plaza at parse time, not from the
            // request's "wpid", so a plaza change after sending would tag this data with the new
            // plaza.
            mHomeDetail.setPlazaId(Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId());
            // getJSONArray throws on a missing key, so all six arrays are required; four of them
            // share the advertise list parser.
            mHomeDetail.setWeeklyRecommendList(HomeDetailUtil.boxingAdvertiseList(jsObj.getJSONArray("weeklyrecommend")));
            mHomeDetail.setCouponList(HomeDetailUtil.boxingPlazaCouponList(jsObj.getJSONArray("coupon")));
            mHomeDetail.setProductList(HomeDetailUtil.boxingPlazaProductHotList(jsObj.getJSONArray("product")));
            mHomeDetail.setActivityList(HomeDetailUtil.boxingAdvertiseList(jsObj.getJSONArray("activity")));
            mHomeDetail.setFoodList(HomeDetailUtil.boxingAdvertiseList(jsObj.getJSONArray("food")));
            mHomeDetail.setFilmList(HomeDetailUtil.boxingAdvertiseList(jsObj.getJSONArray("film")));
            // Stamped with the device clock in milliseconds when the reply is parsed.
            mHomeDetail.setCreateTime(System.currentTimeMillis());
        }
    }

    private static final String RELATIVE_URL = "/indexcontents";
}
