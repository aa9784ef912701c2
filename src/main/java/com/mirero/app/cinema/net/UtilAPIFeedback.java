/*
 * Sends user feedback to /util/feedback with a fixed type of 3, a title, contact details and the
 * message body. The request type is overridden to 2.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.RequestParams;

public class UtilAPIFeedback extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/util/feedback";

    public final int mType = 3;
    public final String mTitle;
    public final String mMobile;
    public final String mEmail;
    public final String mContent;

    public UtilAPIFeedback(String mobile, String email, String title, String content) {
        super(RELATIVE_URL);
        mTitle = title;
        // A null mobile or email becomes "", so those two parameters are always sent as strings.
        // The title is kept as given, even when it is null.
        mMobile = (null == mobile) ? "" : mobile;
        mEmail = (null == email) ? "" : email;
        // Content is required: null or "" throws IllegalArgumentException, so the object is never
        // created without it.
        if (TextUtils.isEmpty(content))
            throw new IllegalArgumentException();
        mContent = content;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("type", Integer.toString(mType));
        ret.put("title", mTitle);
        ret.put("email", mEmail);
        ret.put("mobile", mMobile);
        ret.put("content", mContent);
        return ret;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

}
