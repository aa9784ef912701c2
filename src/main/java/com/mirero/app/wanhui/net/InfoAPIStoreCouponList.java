/*
 * Loads a page of coupons for one store, with a sort key, and maps the coupon object of each data
 * element to a StoreCoupon. The sid from the request map is kept in a field and copied onto every
 * coupon through the inner class's access to its enclosing request. Fields are copied as read,
 * except the two timestamps. If any required key fails, parseResponse returns null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreCoupon;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIStoreCouponList extends WanhuiServerAPI {

    private final String mStoreId;

    private static final String RELATIVE_URL = "/storecoupon";

    public InfoAPIStoreCouponList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "sid",
                "sort",
                "start",
                "num"
        });
        // Map.get gives null for a missing sid, and that null is then copied onto every coupon.
        this.mStoreId = (String) params.get("sid");
    }

    public class InfoAPIStoreCouponListResponse extends BasicResponse {

        public final List<StoreCoupon> mList = new ArrayList<StoreCoupon>();

        public InfoAPIStoreCouponListResponse(JSONObject json) throws JSONException {
            super(json);

            JSONArray array = json.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObjItem = array.getJSONObject(i);
                JSONObject jobject = jsonObjItem.getJSONObject("coupon");
                StoreCoupon sc = new StoreCoupon();
                sc.setCouponId(jobject.getString("cid"));
                sc.setBusinessId(jobject.getString("bid"));
                sc.setName(jobject.getString("name"));
                sc.setShortName(jobject.getString("shortname"));
                JSONObject picture = jobject.getJSONObject("picsrc");
                sc.setPicture(PictureUtils.boxingPicture(picture));
                sc.setType(jobject.getInt("type"));
                sc.setIsConsume(jobject.getInt("isconsume"));
                sc.setPayType(jobject.getInt("paytype"));
                // starttime and endtime come as seconds. The long multiplier keeps the product in
                // 64 bits, so 3600 becomes 3600000 milliseconds.
                long startTime = jobject.getInt("starttime") * 1000L;
                long endTime = jobject.getInt("endtime") * 1000L;
                sc.setStartTime(startTime);
                sc.setEndTime(endTime);
                // scid is read from the coupon object itself; there is no separate store object in
                // this response.
                sc.setStoreCategoryId(jobject.getInt("scid"));
                sc.setSummary(jobject.getString("summary"));
                sc.setPrice(jobject.getInt("price"));
                sc.setCouponCount(jobject.getInt("couponcnt"));
                sc.setPoint(jobject.getInt("point"));         
                sc.setStoreId(mStoreId);
                // Parse time on this device, read from the clock once per coupon.
                sc.setCreateTime(System.currentTimeMillis());
                this.mList.add(sc);
            }
        }
    }

    @Override
    public InfoAPIStoreCouponListResponse parseResponse(JSONObject json) {
        InfoAPIStoreCouponListResponse response = null;
        try {
            response = new InfoAPIStoreCouponListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
