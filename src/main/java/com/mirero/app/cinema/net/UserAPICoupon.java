/*
 * Fetches a user's coupon list and turns each entry of the reply's data array into a Coupon. The
 * constructor hands the caller's map and the key names type, start and num to the base class.
 * parseResponse builds the response and returns null if parsing throws JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.model.util.CouponUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPICoupon extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/coupon";

    public UserAPICoupon(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"type", "start", "num"});
    }

    @Override
    public UserAPICouponResponse parseResponse(JSONObject json) {
        UserAPICouponResponse response = null;
        try {
            response = new UserAPICouponResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPICouponResponse extends BasicResponse {
        public final List<com.mirero.app.cinema.dao.Coupon> mList;

        public UserAPICouponResponse(JSONObject json) throws JSONException {
            super(json);
            mList = new ArrayList<com.mirero.app.cinema.dao.Coupon>();
            // If data is missing, getJSONArray throws, which makes parseResponse return null. An
            // empty array gives an empty list.
            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                Coupon entity = CouponUtil.getCoupon(dataArray.getJSONObject(i).getJSONObject("coupon"));
                // Each coupon is stamped with the local time of parsing, so all entries from one
                // reply get nearly the same value.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
