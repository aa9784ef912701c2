/*
 * Fetches a page of plaza coupons and maps each reply item into a PlazaCoupon. The constructor
 * passes the path along with the key names start, num, wpid, sort and scid. parseResponse runs the
 * nested response constructor, which reads the coupon object inside each data element and appends
 * the record to mList.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaCoupon;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * url:/plazacoupon
 */
public class InfoAPIPlazaCouponList extends WanhuiServerAPI{
    private static final String RELATIVE_URL = "/plazacoupon";

    public InfoAPIPlazaCouponList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"start", "num", "wpid", "sort", "scid"});
    }

    @Override
    public InfoAPIPlazaCouponListResponse parseResponse(JSONObject response) {
        // A JSONException from any item is only printed. One bad entry therefore makes this return
        // null and discards the coupons already parsed.
        InfoAPIPlazaCouponListResponse resp = null;
        try {
            resp = new InfoAPIPlazaCouponListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }

    public class InfoAPIPlazaCouponListResponse extends BasicResponse {
        public final List<PlazaCoupon> mList = new ArrayList<PlazaCoupon>();

        public InfoAPIPlazaCouponListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                // Each data element wraps its fields in a coupon object, and a missing coupon key
                // throws.
                JSONObject couponObj = array.getJSONObject(i).getJSONObject("coupon");
                PlazaCoupon entity = new PlazaCoupon();
                entity.setCouponId(couponObj.getString("cid"));
                entity.setBusinessId(couponObj.getString("bid"));
                entity.setName(couponObj.getString("name"));
                entity.setShortName(couponObj.getString("shortname"));
                entity.setPicture(PictureUtils.boxingPicture(couponObj.getJSONObject("picsrc")));
                entity.setType(couponObj.getInt("type"));
                entity.setIsConsume(couponObj.getInt("isconsume"));
                entity.setPayType(couponObj.getInt("paytype"));
                // The server sends seconds. The long literal 1000l makes the product a long, so
                // 1400000000 becomes 1400000000000 ms without int overflow.
                entity.setStartTime(couponObj.getInt("starttime") * 1000l);
                entity.setEndTime(couponObj.getInt("endtime") * 1000l);
                entity.setStoreCategoryId(couponObj.getInt("scid"));
                entity.setSummary(couponObj.getString("summary"));
                entity.setPrice(couponObj.getInt("price"));
                entity.setCouponCount(couponObj.getInt("couponcnt"));
                entity.setPoint(couponObj.getInt("point"));
                // Local parse time rather than a field from the reply.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
