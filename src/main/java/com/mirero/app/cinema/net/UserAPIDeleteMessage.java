/*
 * Deletes a message. The constructor stores the message id, getRequestParams sends it under the
 * short key mid on top of the base parameters, and isCookiedRequired returns 2.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIDeleteMessage extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/deletemessage";

    private final String mMessageId;

    public UserAPIDeleteMessage(String messageId) {
        super(RELATIVE_URL);
        mMessageId = messageId;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("mid", mMessageId);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
}
