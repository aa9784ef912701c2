package cn.obdarix.service.sdk.util;

/**
 * Values sent with every request to the open service: the caller's signature hash, the service
 * provider id and auth code given to initService, and the mobile number of the next query
 * (cleared once a request has been built).
 */
public class SdkParams {

    public static String logTag = "IOSAA";

    public static String sha1;

    public static String spid;

    public static String authCode;

    public static String msisdn;
}
