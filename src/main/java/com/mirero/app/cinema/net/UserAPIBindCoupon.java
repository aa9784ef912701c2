/*
 * Binds a coupon to the user for a given cinema. It sends the type, code, coupon id and cinema id,
 * adds a password only when one is present, and turns the reply's coupon object into a Coupon. It
 * overrides the cookie setting but keeps the base request type.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.model.util.CouponUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIBindCoupon extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/bindcoupon";

    private final String mCouponId;
    private final String mCode;
    private final int mType;
    private final String mPasswd;
    private final String mCinemaId;

    /**
     * The cinema id comes first in the parameter list but is stored alongside the other values, so
     * callers must keep this argument order.
     */
    public UserAPIBindCoupon(String cinemaId, String couponid, String code,
            int type, String pwd) {
        super(RELATIVE_URL);
        mCouponId = couponid;
        mCode = code;
        mType = type;
        mCinemaId = cinemaId;
        mPasswd = pwd;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("type", String.valueOf(mType));
        ret.put("code", mCode);
        ret.put("couponid", mCouponId);
        ret.put("cinemaid", mCinemaId);
        // An empty or null password is left out of the request entirely rather than sent as an
        // empty value.
        if (!TextUtils.isEmpty(mPasswd))
            ret.put("passwd", mPasswd);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public UserAPIBindCouponResponse parseResponse(JSONObject json) {
        UserAPIBindCouponResponse response = null;
        try {
            response = new UserAPIBindCouponResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPIBindCouponResponse extends BasicResponse {
        public final Coupon mCoupon;

        public UserAPIBindCouponResponse(JSONObject json) throws JSONException {
            super(json);
            // The coupon object is mandatory; if it is missing, getJSONObject throws and
            // parseResponse returns null. The creation time is then stamped from the local clock.
            JSONObject couponObj = json.getJSONObject("coupon");
            mCoupon = CouponUtil.getCoupon(couponObj);
            mCoupon.setCreateTime(System.currentTimeMillis());
        }

    }

}
