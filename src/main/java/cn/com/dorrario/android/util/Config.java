package cn.com.dorrario.android.util;

/**
 * Settings of the fingerprint library, shared by the whole process.
 */
public class Config {
    /** server the request body is sent to */
    public static String serverUrl;
    /** partner key from the manifest meta-data BS_KEY */
    public static String partnerCode;
    /** signature from the manifest meta-data BS_SIGNATURE */
    public static String signature;
    public static final String PLATFORM = "Android";
}
