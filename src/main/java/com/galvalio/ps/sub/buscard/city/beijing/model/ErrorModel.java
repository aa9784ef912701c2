/*
 * Base for response data that carries an error code and message.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

import android.text.TextUtils;

import com.galvalio.ps.framework.net.BackgroundTask;

import java.io.Serializable;

public class ErrorModel implements BackgroundTask.ResultMarker, Serializable{
    private String errCode;
    private String errmsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * A null or empty errCode counts as success, even when errmsg is set.
     */
    public boolean isSuccess(){
        return TextUtils.isEmpty(errCode);
    }
}
