/*
 * Fetches a page of one store's coupons from "/storecoupon" and maps the JSON reply to
 * KtvStoreCoupon entities. The constructor passes the params and the required keys sid, sort,
 * start and num to WanhuiServerAPI, and keeps sid. parseResponse builds the inner response, which
 * reads every "data" element and tags each coupon with that sid.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.dao.KtvStoreCoupon;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.net.WanhuiServerAPI;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIKtvStoreCouponList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/storecoupon";

    /**
     * Copied into each coupon because no store id is read from the coupon JSON; it is null when
     * params lacks "sid" and throws ClassCastException if that value is not a String.
     */
    private final String mStoreId;

    public InfoAPIKtvStoreCouponList(Map<String, Object> params) {

        super(RELATIVE_URL, params, new String[] { "sid", "sort", "start", "num" });
        mStoreId = (String) params.get("sid");
    }

    @Override
    public InfoAPIKtvStoreCouponListResponse parseResponse(JSONObject jsonObject) {
        // If any required field is absent or mistyped, the JSONException is printed and the method
        // returns null instead of a partial list.
        InfoAPIKtvStoreCouponListResponse response = null;
        try {
            response = new InfoAPIKtvStoreCouponListResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Inner, not static, so it can read the outer mStoreId.
     */
    public class InfoAPIKtvStoreCouponListResponse extends BasicResponse {
        public final List<KtvStoreCoupon> mList = new ArrayList<KtvStoreCoupon>();

        public InfoAPIKtvStoreCouponListResponse(JSONObject response) throws JSONException {
            super(response);

            JSONArray dataArray = response.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject activityArray = dataArray.getJSONObject(i);
                // Each array element nests the coupon fields under "coupon"; if one element lacks
                // it, the whole parse fails.
                JSONObject jsonObject = activityArray.getJSONObject("coupon");

                KtvStoreCoupon entity = new KtvStoreCoupon();
                entity.setCouponId(jsonObject.getString("cid"));
                entity.setBusinessId(jsonObject.getString("bid"));
                entity.setName(jsonObject.getString("name"));
                entity.setShortName(jsonObject.getString("shortname"));
                entity.setPicture(PictureUtils.boxingPicture(jsonObject.getJSONObject("picsrc")));
                entity.setType(jsonObject.getInt("type"));
                entity.setIsConsume(jsonObject.getInt("isconsume"));
                entity.setPayType(jsonObject.getInt("paytype"));
                // Server times are in seconds; multiplying by 1000L gives milliseconds in long
                // arithmetic, so 1400000000 becomes 1400000000000 without int overflow.
                entity.setStartTime(jsonObject.getInt("starttime") * 1000L);
                entity.setEndTime(jsonObject.getInt("endtime") * 1000L);
                entity.setStoreCategoryId(jsonObject.getInt("scid"));
                entity.setSummary(jsonObject.getString("summary"));
                entity.setPrice(jsonObject.getInt("price"));
                entity.setCouponCount(jsonObject.getInt("couponcnt"));
                entity.setPoint(jsonObject.getInt("point"));
                entity.setStoreId(mStoreId);
                // Records when this copy was parsed on the device.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }

        }
    }

}
