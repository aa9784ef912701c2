/*
 * Requests one coupon's detail from "/coupon", using the caller's "wpid" and "cid" values, and
 * maps the reply into a CouponDetail. Most fields come from the nested "coupon" object, while
 * description, stores, buyablecount and grades sit at the reply's top level. A missing or mistyped
 * field makes parseResponse print the error and return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.CouponDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPICouponDetail extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/coupon";

    public InfoAPICouponDetail(Map<String, Object> params) {
        super(RELATIVE_URL, params, "wpid", "cid");
    }

    @Override
    public InfoAPICouponDetailResponse parseResponse(JSONObject json) {
        InfoAPICouponDetailResponse ret = null;

        try {
            ret = new InfoAPICouponDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public class InfoAPICouponDetailResponse extends BasicResponse {

        /**
         * Created with the response and filled in place by the constructor. If the constructor
         * throws, the response is discarded along with the partly filled detail.
         */
        public final CouponDetail mDetail = new CouponDetail();

        public InfoAPICouponDetailResponse(JSONObject json) throws JSONException {
            super(json);

            JSONObject coupon = json.getJSONObject("coupon");

            mDetail.setCouponId(coupon.getString("cid"));
            mDetail.setBusinessId(coupon.getString("bid"));
            mDetail.setName(coupon.getString("name"));
            mDetail.setShortName(coupon.getString("shortname"));
            mDetail.setPicture(PictureUtils.boxingPicture(coupon.getJSONObject("picsrc")));
            mDetail.setType(coupon.getInt("type"));
            mDetail.setIsConsume(coupon.getInt("isconsume"));
            mDetail.setPayType(coupon.getInt("paytype"));
            // The int from getInt is multiplied by 1000L, so the product is computed as a long:
            // 1700000000 becomes 1700000000000.
            mDetail.setStartTime(coupon.getInt("starttime") * 1000L);
            mDetail.setEndTime(coupon.getInt("endtime") * 1000L);
            mDetail.setStoreCategoryId(coupon.getInt("scid"));
            mDetail.setSummary(coupon.getString("summary"));
            mDetail.setPrice(coupon.getInt("price"));
            mDetail.setCouponCount(coupon.getInt("couponcnt"));
            mDetail.setPoint(coupon.getInt("point"));
            mDetail.setExpiredOffset(coupon.getInt("expiredoffset"));
            mDetail.setMaxAmount(coupon.getInt("maxamount"));
            mDetail.setCouponStatus(coupon.getInt("status"));
            mDetail.setDescription(json.getString("description"));
            // The stores and grades arrays are stored as their JSON text via toString.
            mDetail.setStoreList(json.getJSONArray("stores").toString());
            mDetail.setBuyableCount(json.getInt("buyablecount"));
            mDetail.setGrades(json.getJSONArray("grades").toString());

            mDetail.setCreateTime(System.currentTimeMillis());
        }
    }
}
