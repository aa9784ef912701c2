/*
 * Binds a wallet item by cinema id and code, with an optional password. The password is digested
 * with MD5 here, unlike the card calls that take a ready-made value. The reply may carry either a
 * card or a coupon, and the inner response fills at most one of the two.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.model.util.CardUtil;
import com.mirero.app.cinema.model.util.CouponUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIBindWallet extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/bindwallet";

    private String mCode;
    private String mPassWd;
    private String mCinemaId;

    public UserAPIBindWallet(String cinemaId, String code, String passWord) {
        super(RELATIVE_URL);
        mCinemaId = cinemaId;
        mCode = code;
        mPassWd = passWord;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("cinemaid", mCinemaId);
        // Only a non-empty password is hashed and sent. For example, null or "" leaves passwd out
        // of the request, while "abc" is sent as md5("abc").
        if (!TextUtils.isEmpty(mPassWd)) {
            ret.put("passwd", Md5Utils.md5(mPassWd));
        }
        ret.put("code", mCode);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    public UserAPIBindCardResponse parseResponse(JSONObject json) {
        UserAPIBindCardResponse response = null;
        try {
            response = new UserAPIBindCardResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPIBindCardResponse extends BasicResponse {
        public final Coupon mCoupon;
        public final Card mCard;

        public UserAPIBindCardResponse(JSONObject json) throws JSONException {
            super(json);
            // optJSONObject returns null instead of throwing, so a reply missing both objects
            // still parses, with both fields null. Callers must check which field, if any, is set.
            JSONObject cardObj = json.optJSONObject("card");
            if (cardObj != null) {
                mCoupon = null;
                mCard = CardUtil.getCard(cardObj);
                mCard.setCreateTime(System.currentTimeMillis());
            } else {
                mCard = null;
                // The coupon is read only when there is no card, so a reply carrying both gives a
                // card and a null coupon.
                JSONObject couponObj = json.optJSONObject("coupon");
                if (couponObj != null) {
                    mCoupon = CouponUtil.getCoupon(couponObj);
                    mCoupon.setCreateTime(System.currentTimeMillis());
                } else {
                    mCoupon = null;
                }
            }
        }

    }

}
