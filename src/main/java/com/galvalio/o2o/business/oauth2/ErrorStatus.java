/*
 * Maps each OAuth2 result status to a numeric code and an English message, and maps codes back to
 * statuses. The failure statuses use the codes 101 to 106 and RESULT_OK uses 200. parseCode
 * inverts getErrorCode for each constant, so a round trip returns the same status.
 */
package com.galvalio.o2o.business.oauth2;

/**
 * 状态码和错误描述
 * 
 */
public enum ErrorStatus {
    USER_CANCEL, 
    ACCESS_TOKEN_EXPIRE, 
    REFRESH_TOKEN_EXPIRE, 
    NETWORK_ERROR, 
    NOT_LOGIN, 
    RESULT_OK, 
    OTHER_ERROR;

    /**
     * Each constant has its own case, so the result is always one of 101 to 106 or 200; for
     * example NETWORK_ERROR gives 104.
     */
    public int getErrorCode() {
        int ret;
        switch (this) {
            case USER_CANCEL:
                ret = 101;
                break;
            case ACCESS_TOKEN_EXPIRE:
                ret = 102;
                break;
            case REFRESH_TOKEN_EXPIRE:
                ret = 103;
                break;
            case NETWORK_ERROR:
                ret = 104;
                break;
            case NOT_LOGIN:
                ret = 105;
                break;
            case OTHER_ERROR:
                ret = 106;
                break;
            case RESULT_OK:
                ret = 200;
                break;

            default:
                ret = 0;
                break;
        }
        return ret;
    }

    /**
     * Any code outside the seven known values falls to OTHER_ERROR, so parseCode never returns
     * null. For example, 0 and 999 both yield OTHER_ERROR, whose own code is 106, so an unknown
     * code is not preserved through a round trip.
     */
    public static ErrorStatus parseCode(int code) {

        ErrorStatus ret;
        switch (code) {
            case 101:
                ret = USER_CANCEL;
                break;
            case 102:
                ret = ACCESS_TOKEN_EXPIRE;
                break;
            case 103:
                ret = REFRESH_TOKEN_EXPIRE;
                break;
            case 104:
                ret = NETWORK_ERROR;
                break;
            case 105:
                ret = NOT_LOGIN;
                break;
            case 106:
                ret = OTHER_ERROR;
                break;
            case 200:
                ret = RESULT_OK;
                break;

            default:
                ret = OTHER_ERROR;
                break;
        }

        return ret;
    }

    /**
     * Returns a fixed English message for each constant. The RESULT_OK message keeps its trailing
     * space, so callers that compare text must match it exactly.
     */
    public String getErrorMsg() {
        String errMsg;
        switch (this) {
            case USER_CANCEL:
                errMsg = "user cancel operation";
                break;
            case ACCESS_TOKEN_EXPIRE:
                errMsg = "access token expired";
                break;
            case REFRESH_TOKEN_EXPIRE:
                errMsg = "refresh token expired";
                break;
            case NETWORK_ERROR:
                errMsg = "network not work";
                break;
            case NOT_LOGIN:
                errMsg = "not login";
                break;
            case OTHER_ERROR:
                errMsg = "Other error";
                break;
            case RESULT_OK:
                errMsg = "Operate OK ";
                break;
            default:
                errMsg = "Unknow error";
                break;

        }
        return errMsg;
    }
}
