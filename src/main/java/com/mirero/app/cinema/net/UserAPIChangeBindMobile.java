/*
 * Changes the user's bound mobile number. It needs the new and old numbers, each with its check
 * code. The constructor computes the sign once, and getRequestParams sends it with the four raw
 * values. The cookie and request-type overrides both return 2.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

public class UserAPIChangeBindMobile extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/changemobile";
    private final String mSign;
    private final String mNewMobile;
    private final String mNewCheckCode;
    private final String mOldMobile;
    private final String mOldCheckCode;

    public UserAPIChangeBindMobile(String newMobile, String newCheckcode,
            String oldMobile, String oldCheckcode) {
        super(RELATIVE_URL);
        // The digest input is newCheckcode, newMobile, oldCheckcode and oldMobile joined by "&",
        // followed by a fixed string, e.g. "1&n&2&o&com.calvotor.app". StringBuffer writes a null
        // argument as "null", so the sign is still computed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(newCheckcode);
        buffer.append("&");
        buffer.append(newMobile);
        buffer.append("&");
        buffer.append(oldCheckcode);
        buffer.append("&");
        buffer.append(oldMobile);
        buffer.append("&");
        buffer.append("com.calvotor.app");
        mSign = Md5Utils.md5(buffer.toString());
        mNewMobile = newMobile;
        mNewCheckCode = newCheckcode;
        mOldMobile = oldMobile;
        mOldCheckCode = oldCheckcode;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("sign", mSign);
        ret.put("newmobile", mNewMobile);
        ret.put("newcheckcode", mNewCheckCode);
        ret.put("oldmobile", mOldMobile);
        ret.put("oldcheckcode", mOldCheckCode);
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

}
