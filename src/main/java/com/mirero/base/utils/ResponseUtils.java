package com.mirero.base.utils;

/**
 * Tells whether a server response status means success. The APIs answer 200 on success.
 */
public class ResponseUtils {

    public static final int STATUS_SUCCESS = 200;

    public static boolean isSuccess(int status) {
        return status == STATUS_SUCCESS;
    }

    /**
     * The text form of the status, e.g. "200". Null or non-numeric text is not a success.
     */
    public static boolean isSuccess(String status) {
        return status != null && String.valueOf(STATUS_SUCCESS).equals(status.trim());
    }

    public static boolean isSuccessStatus(int status) {
        return isSuccess(status);
    }

    public static boolean isSuccessStatus(String status) {
        return isSuccess(status);
    }

    public static boolean isStatusSuccess(int status) {
        return isSuccess(status);
    }

    public static boolean isValidStatus(int status) {
        return isSuccess(status);
    }
}
