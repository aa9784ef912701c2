/*
 * Sends /delmessage with the given message id added to the base parameters, and reads no reply
 * data of its own.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIDelMessage extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/delmessage";


    private final String mMessageId;


    public UserAPIDelMessage(String messageId) {

        super(RELATIVE_URL);

        mMessageId = messageId;
    }


    @Override
    protected RequestParams getRequestParams() {

        RequestParams ret = super.getRequestParams();

        // Sent under the messageid key, using the id stored at construction.
        ret.put("messageid", mMessageId);

        return ret;
    }


    @Override
    protected int getHttpRequestType() {

        // Returns 2, while the other requests in this package keep the base request type.
        return 2;
    }


    @Override
    public int isCookiedRequired() {

        return 2;
    }


}
