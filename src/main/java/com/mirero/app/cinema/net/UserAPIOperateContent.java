/*
 * Sends an operation on a content item to /user/operatecontent, posting the content id, operation
 * code, share channel and checkuid.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIOperateContent extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/operatecontent";

    private final String mContentId;
    private final int mOperationType;
    private final int mSharechannel;
    private final String mCheckuid;

    public UserAPIOperateContent(String contentId, int operationType,int AShareChannel,String Checkuid) {
        super(RELATIVE_URL);

        mContentId = contentId;
        mOperationType = operationType;
        mSharechannel = AShareChannel;
        mCheckuid = Checkuid;
    }
    
    /**
     * Both int fields are sent as decimal text, and the share channel is included whatever the
     * operation code is.
     */
    @Override
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("contentid", mContentId);
        ret.put("oper", Integer.toString(mOperationType));
        ret.put("sharechannel", Integer.toString(mSharechannel));
        ret.put("checkuid", mCheckuid);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    
    /**
     * Overrides the superclass's request type with 2, as the reset-password request also does.
     */
    @Override
    protected int getHttpRequestType() {
        return 2;
    }

}
