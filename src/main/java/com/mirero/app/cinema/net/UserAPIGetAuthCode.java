/*
 * Requests an SMS auth code for a mobile number. The constructor validates the type and, from it,
 * picks the value isCookiedRequired later returns. getRequestParams sends the type and the mobile
 * number.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIGetAuthCode extends CalvotorServerAPI {
    public static final int AUTH_CODE_TYPE_REGIST = 1;
    public static final int AUTH_CODE_TYPE_FIND = 2;
    public static final int AUTH_CODE_TYPE_BINDING = 3;
    public static final int AUTH_CODE_TYPE_UNBINDING = 4;

    private static final String RELATIVE_URL = "/user/smsauthcode";
    private final String mMobile;
    private final int mType;
    private int mCookieRequiredType = 1;

    public UserAPIGetAuthCode(String mobile, int type) {
        super(RELATIVE_URL);
        mMobile = mobile;
        mType = type;
        // Register and find (1, 2) map to 1, and binding and unbinding (3, 4) map to 2. Any other
        // type, for example 0 or 5, throws IllegalArgumentException, so the initial value of 1 is
        // never the final choice.
        if (type == AUTH_CODE_TYPE_REGIST || type == AUTH_CODE_TYPE_FIND) {
            mCookieRequiredType  = 1;
        } else if (type == AUTH_CODE_TYPE_BINDING || type == AUTH_CODE_TYPE_UNBINDING) {
            mCookieRequiredType  = 2;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public int isCookiedRequired() {
        return mCookieRequiredType;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("type", String.valueOf(mType));
        ret.put("mobile", mMobile);

        return ret;
    }
}
