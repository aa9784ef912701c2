/*
 * Fetches a page of coupons from "/plazacoupon" with start, num, plaza, "sort" and category "scid"
 * arguments. Each "data" element carries a nested "coupon" object that fills one FoodCoupon,
 * including price, coupon count and points. Every field is read with get*. One incomplete coupon
 * therefore makes parseResponse print the error and return null for the whole page.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.FoodCoupon;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食领券列表API
 */
public class InfoAPIFoodCouponList extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/plazacoupon";

    /**
     * Exposed so callers key the sort and category entries with the same strings the constructor
     * lists.
     */
    public static final String VCOLUMN_SORT = "sort";

    public static final String VCOLUMN_CATEGORY = "scid";

    public InfoAPIFoodCouponList(Map<String, Object> arguments) {
        super(RELATIVE_URL, arguments, "start", "num", "wpid", "sort", "scid");
    }

    @Override
    public InfoAPIFoodCouponListResponse parseResponse(JSONObject json) {
        InfoAPIFoodCouponListResponse response = null;
        try{
            response = new InfoAPIFoodCouponListResponse(json);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIFoodCouponListResponse extends BasicResponse{

        public final List<FoodCoupon> mList = new ArrayList<FoodCoupon>();

        public InfoAPIFoodCouponListResponse(JSONObject json) throws JSONException {
            super(json);

            final JSONArray array = json.getJSONArray("data");
            JSONObject obj, couponObj;
            FoodCoupon entity;
            for(int i = 0; i < array.length(); i++){
                obj = array.getJSONObject(i);
                couponObj = obj.getJSONObject("coupon");
                entity = new FoodCoupon();

                entity.setCouponId(couponObj.getString("cid"));
                entity.setBusinessId(couponObj.getString("bid"));
                entity.setName(couponObj.getString("name"));
                entity.setShortName(couponObj.getString("shortname"));
                // The picture object is converted by PictureUtils.boxingPicture; an absent
                // "picsrc" throws before that call is reached.
                entity.setPicture(PictureUtils.boxingPicture(couponObj.getJSONObject("picsrc")));
                entity.setType(couponObj.getInt("type"));
                entity.setIsConsume(couponObj.getInt("isconsume"));
                entity.setPayType(couponObj.getInt("paytype"));
                // Seconds times 1000L gives milliseconds as a long, so 1600000000 becomes
                // 1600000000000.
                entity.setStartTime(couponObj.getInt("starttime") * 1000L);
                entity.setEndTime(couponObj.getInt("endtime") * 1000L);
                // The coupon's own "scid" is required here, unlike the floor POI call, where it is
                // read with optInt.
                entity.setStoreCategoryId(couponObj.getInt("scid"));
                entity.setSummary(couponObj.getString("summary"));
                entity.setPrice(couponObj.getInt("price"));
                entity.setCouponCount(couponObj.getInt("couponcnt"));
                entity.setPoint(couponObj.getInt("point"));

                // Local parse time in milliseconds, not a server field.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
