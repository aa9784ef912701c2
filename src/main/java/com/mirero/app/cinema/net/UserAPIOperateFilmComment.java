/*
 * Applies one operation to a list of film comments through /user/operatefilmcomment, sending the
 * ids as one JSON array string plus the operation code and checkuid. As with the film request,
 * operation 3 also needs a share channel set beforehand, or getRequestParams throws
 * IllegalArgumentException.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

import java.util.List;

import org.json.JSONArray;

public class UserAPIOperateFilmComment extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/operatefilmcomment";

    /**
     * The list is held by reference, so changes the caller makes to it before the parameters are
     * built show up in commentid.
     */
    private final List<String> mCommentIds;
    private final String mCheckUid;
    private int mOperationType;
    private Integer mShareChannel;

    //mOperationType 为 3（分享）时须先调用 setShareChannel
    public UserAPIOperateFilmComment(List<String> commentIdList,
            String AFilmCheckuid, int operationType) {
        super(RELATIVE_URL);

        mCommentIds = commentIdList;
        mCheckUid = AFilmCheckuid;
        mOperationType = operationType;
        mShareChannel = null;
    }
    
    public void setShareChannel(int shareChannel) {
        mShareChannel = shareChannel;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        
        ret.put("oper", String.valueOf(mOperationType));
        
        // A null or empty id list still yields the text [] for commentid; two ids a and b become
        // ["a","b"].
        final JSONArray idArray = new JSONArray();
        if (mCommentIds != null && mCommentIds.size() > 0) {
            for(String id : mCommentIds) {
                idArray.put(id);
            }
        }
        
        ret.put("commentid", idArray.toString());
        if (mOperationType == 3) {
            if (mShareChannel == null) {
                throw new IllegalArgumentException();
            }
            ret.put("sharechannel", String.valueOf(mShareChannel));
        }
        ret.put("checkuid", mCheckUid);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

}
