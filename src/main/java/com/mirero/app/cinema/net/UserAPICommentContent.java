/*
 * Posts a comment on a content item. The constructor stores the content id, text and status, and
 * getRequestParams adds all three to the base parameters.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPICommentContent extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/commentcontent";
    private final String mContentId;
    private final String mContent;
    private final int mStatus;

    public UserAPICommentContent(String contentId, String content, int status) {
        super(RELATIVE_URL);
        mContentId = contentId;
        mContent = content;
        mStatus = status;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("contentid", mContentId);
        ret.put("content", mContent);
        // Status is sent as text, so 3 becomes "3". Any int is passed through unchanged.
        ret.put("status", Integer.toString(mStatus));

        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
