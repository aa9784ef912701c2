/*
 * Sends the activity id, name, mobile number and address given to the constructor to
 * /user/lotteryconfirm. getRequestParams adds all four to the base parameters exactly as given,
 * with no null or empty checks.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserApiConfirmLottery extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/user/lotteryconfirm";
    private final String mActiveId;
    private final String mName;
    private final String mMobile;
    private final String mAddress;

    public UserApiConfirmLottery(String activeid, String name, String mobile, String address) {
        super(RELATIVE_URL);
        mActiveId = activeid;
        mName = name;
        mMobile = mobile;
        mAddress = address;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("activeid", mActiveId);
        ret.put("name", mName);
        ret.put("mobile", mMobile);
        ret.put("address", mAddress);
        return ret;
    }

}
