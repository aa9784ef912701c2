/*
 * Sends user feedback, a contact value and a wpid value to /feedback; the three strings are fixed
 * at construction and added to the base parameters whenever getRequestParams runs, and the request
 * type is overridden to 2.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.RequestParams;

public class UtilAPIFeedBack extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/feedback";

    private final String mContact;
    private final String mComment;
    private final String mWpid;
    
    public UtilAPIFeedBack(String contact, String comment, String wpid) {
        super(RELATIVE_URL);
        mContact = contact;
        mComment = comment;
        mWpid = wpid;
        
    }
    

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("contact", mContact);
        ret.put("comment", mComment);
        ret.put("wpid", mWpid);
        return ret;
    }


    @Override
    public int getHttpRequestType() {
        return 2;
    }

}
