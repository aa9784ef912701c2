/*
 * Asks /user/unbindcoupon to detach a coupon, sending its id and a type code converted to decimal
 * text.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIUnBindCoupon extends CalvotorServerAPI{

    private static final String RELATIVE_URL = "/user/unbindcoupon";

    private final String mCouponId;
    private final int mType;

    public UserAPIUnBindCoupon(String couponid,int type) {
        super(RELATIVE_URL);

        mCouponId = couponid;
        mType = type;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        // The superclass parameters are extended, not replaced, so anything they hold stays in the
        // request.
        RequestParams ret = super.getRequestParams();
        ret.put("type", String.valueOf(mType));
        ret.put("couponid", mCouponId);
        return ret;
    }
    
    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

}
