/*
 * Requests the coupon list for one store from "/storecoupon" and turns the JSON reply into
 * StoreFoodCoupon objects. The constructor passes the request map and the key names "sid", "start"
 * and "num" to WanhuiServerAPI, and it keeps the "sid" value. parseResponse later builds the inner
 * response object. That object's loop stamps each parsed coupon with the stored id, so the coupons
 * can be tied back to the store they were requested for.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreFoodCoupon;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食-优惠券列表
 */
public class InfoAPIStoreFoodCouponList extends WanhuiServerAPI {

    /**
     * The class is non-static so its constructor can read the enclosing request's mStoreId. Each
     * element of "data" must wrap its fields in a "coupon" object.
     */
    public class InfoAPIStoreFoodCouponListResponse extends BasicResponse {
        public final List<StoreFoodCoupon> mList = new ArrayList<StoreFoodCoupon>();

        public InfoAPIStoreFoodCouponListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // A missing key or a wrong type in any one element throws JSONException, which
                // drops the whole list instead of skipping that element.
                JSONObject coupon = data.getJSONObject(i).getJSONObject("coupon");
                StoreFoodCoupon item = new StoreFoodCoupon();
                item.setCouponId(coupon.getString("cid"));
                item.setBusinessId(coupon.getString("bid"));
                item.setName(coupon.getString("name"));
                item.setShortName(coupon.getString("shortname"));
                item.setPicture(PictureUtils.boxingPicture(coupon.getJSONObject("picsrc")));
                item.setType(coupon.getInt("type"));
                item.setIsConsume(coupon.getInt("isconsume"));
                item.setPayType(coupon.getInt("paytype"));
                // The server sends seconds. Multiplying by the long 1000L gives milliseconds in
                // long arithmetic, so 1500000000 becomes 1500000000000 without int overflow.
                item.setStartTime(coupon.getInt("starttime") * 1000L);
                item.setEndTime(coupon.getInt("endtime") * 1000L);
                item.setStoreCategoryId(coupon.getInt("scid"));
                item.setSummary(coupon.getString("summary"));
                item.setPrice(coupon.getInt("price"));
                item.setCouponCount(coupon.getInt("couponcnt"));
                item.setPoint(coupon.getInt("point"));
                item.setStoreId(mStoreId);
                // This is the device clock at parse time in milliseconds, not a value from the
                // server.
                item.setCreateTime(System.currentTimeMillis());
                mList.add(item);
            }
        }
    }

    private final String mStoreId;

    private static final String RELATIVE_URL = "/storecoupon";

    public InfoAPIStoreFoodCouponList(Map<String, Object> dataMap) {
        super(RELATIVE_URL, dataMap, new String[] {"sid", "start", "num"});
        // The cast throws ClassCastException if "sid" holds something other than a String. If the
        // key is absent, the value is null, and that null is then copied into every coupon.
        mStoreId = (String) dataMap.get("sid");
    }

    @Override
    public InfoAPIStoreFoodCouponListResponse parseResponse(JSONObject response) {
        // The method returns null when the reply does not have the expected shape, so callers must
        // check for null before reading mList.
        InfoAPIStoreFoodCouponListResponse res = null;
        try {
            res = new InfoAPIStoreFoodCouponListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
