/*
 * Shared keys, probe and portal URL prefixes, the expected probe page title and the redirect
 * header name used by the portal login classes.
 */
package com.mirero.app.wanhui.wifi.portal;

public class PortalAuthConstants {
    public static final String CMAC_KEY = "CMAC";

    public static final String MAC_KEY = "mac";

    public static final String QS_PARAMETERS_BEGIN = "http://portal.captive.example/?";

    public static final String GET_QS_PARAMETERS_URL = "http://www.baidu.com";

    public static final String GET_QS_PARAMETERS_URL_TITLE = "百度";
    
    public static final String REDIRECTION_LOCATION = "Location";
    
    public static final String PORTAL_AUTHENTICATOR_SUCCESS_URL = "http://portal.captive.example/loginsuccess?";
}
