package cn.obdarix.service.sdk.util;

/**
 * Result codes the client gives itself when the open service cannot be asked; errorInfo holds
 * the description (oprDesc) of the last parsed response.
 */
public class ResultCodes {

    /** The remote service is not bound yet. */
    public static final int NOT_CONNECTED = -1;

    /** Calling the remote service failed. */
    public static final int SERVICE_ERROR = -2;

    public static String errorInfo;
}
