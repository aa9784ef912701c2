package com.galvalio.indoorlocation.util;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Maps a failure of a data request to an indoor location error code.
 */
public class ThrowableUtils {

    /** Network failure (no connection, timeout, HTTP error status). */
    public static final int ERROR_CODE_NETWORK = 800001;
    /** Anything else. */
    public static final int ERROR_CODE_UNKNOWN = -1;

    private ThrowableUtils() {
    }

    public static int toErrorCode(Throwable e) {
        if (e instanceof IOException || e instanceof HttpException) {
            return ERROR_CODE_NETWORK;
        }
        return ERROR_CODE_UNKNOWN;
    }
}
