/*
 * Sends an operation on a film to /user/operatefilm with the film id, operation code and checkuid.
 * For operation 3 the share channel set through setShareChannel is also sent. Building the
 * parameters without it throws IllegalArgumentException.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIOperateFilm extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/operatefilm";

    private final String mFilmId;
    private final String mCheckUid;
    private int mOperationType;
    /**
     * Boxed so that null can mean not set; the constructor clears it explicitly.
     */
    private Integer mShareChannel;

    //mOperationType 为 3（分享）时须先调用 setShareChannel
    public UserAPIOperateFilm(String AFilmId, int operationType, String Checkuid) {
        super(RELATIVE_URL);

        mFilmId = AFilmId;
        mCheckUid = Checkuid;
        mOperationType = operationType;
        mShareChannel = null;
    }
    
    public void setShareChannel(int shareChannel) {
        mShareChannel = shareChannel;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("filmid", mFilmId);
        ret.put("oper", String.valueOf(mOperationType));
        // The check runs when parameters are built, not in the constructor, so setShareChannel may
        // be called at any point before getRequestParams.
        if (mOperationType == 3) {
            if (mShareChannel == null) {
                throw new IllegalArgumentException();
            }
            ret.put("sharechannel", Integer.toString(mShareChannel));
        }
        ret.put("checkuid", mCheckUid);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    
    
    @Override
    protected BasicResponse parseResponse(JSONObject jsObj) throws JSONException {
        return super.parseResponse(jsObj);
    }

}
