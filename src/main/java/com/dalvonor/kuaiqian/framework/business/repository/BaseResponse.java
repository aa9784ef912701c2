package com.dalvonor.kuaiqian.framework.business.repository;

import java.io.Serializable;

/**
 * Common part of the pay module's server responses: the server's response code and message.
 * Subclasses add their own fields and may extend dataMapping to post-process parsed values.
 */
public class BaseResponse implements Serializable {

    /** Code the server sends for a request it handled successfully. */
    public static final String RESPONSE_CODE_SUCCESS = "00";

    private String responseCode;
    private String responseMsg;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * True only when the server answered with the success code.
     */
    public boolean isSuccess() {
        return RESPONSE_CODE_SUCCESS.equals(responseCode);
    }

    /**
     * Called once after parsing; the base class has nothing to map.
     */
    public void dataMapping() {
    }
}
