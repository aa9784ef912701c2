package com.mirero.app.wanhui.constant;

import android.text.TextUtils;

import com.galvalio.basecore.CorePreferences;
import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * Server addresses of the plaza, member, KTV, open-API, map and portal servers and the web pages
 * the app links to. Every value is a setting, looked up as the system property "wanhui.NAME",
 * then the core preference "wanhui.NAME"; servers fall back to the API server of
 * ApiVersionProvider and pages to its H5 address.
 */
public final class NetConstants {

    private static final String PREFIX = "wanhui.";

    private NetConstants() {
    }

    public static String getWanhuiServerUrl() {
        return getServer("server_url");
    }

    public static int getWanhuiServerAPIVersion() {
        return getVersion("server_api_version");
    }

    public static String getWanhuiDomain() {
        return getDomain("domain", getWanhuiServerUrl());
    }

    public static String getMemberServerUrl() {
        return getServer("member.server_url");
    }

    public static int getMemberServerAPIVersion() {
        return getVersion("member.server_api_version");
    }

    public static String getMemberDomain() {
        return getDomain("member.domain", getMemberServerUrl());
    }

    public static String getKTVServerUrl() {
        return getServer("ktv.server_url");
    }

    public static int getKTVServerAPIVersion() {
        return getVersion("ktv.server_api_version");
    }

    public static String getKTVDomain() {
        return getDomain("ktv.domain", getKTVServerUrl());
    }

    public static String getOpenApiServerUrl() {
        return getServer("openapi.server_url");
    }

    public static int getOpenApiVersion() {
        return getVersion("openapi.version");
    }

    public static String getOpenApiDomain() {
        return getDomain("openapi.domain", getOpenApiServerUrl());
    }

    public static String getMapServerUrl() {
        return getServer("map.server_url");
    }

    public static String getIndoorLocationIP() {
        return getServer("indoor_location.server_url");
    }

    public static String getPortalRadiusIp() {
        return getServer("portal.radius_url");
    }

    public static String getImageAuthcodeServerUrl() {
        return getServer("image.authcode_url");
    }

    /**
     * Image server chosen by a character of the picture name: "image.server_url.C" when set,
     * else "image.server_url".
     */
    public static String getImageFileServerUrl(char index) {
        String value = getSetting("image.server_url." + index);
        return TextUtils.isEmpty(value) ? getServer("image.server_url") : trim(value);
    }

    public static String getShareLinkServerUrl() {
        return getPage("share.link_url");
    }

    public static String getWeChatPayQRGenerateUrl() {
        return getServer("wechat.qr_generate_url");
    }

    public static String getMoreHelpeServerUrl() {
        return getPage("page.help_url");
    }

    public static String getMoreCopyrightUrl() {
        return getPage("page.copyright_url");
    }

    public static String getWandaMemberRightServerUrl() {
        return getPage("page.member_right_url");
    }

    public static String getWandaMemberUpgrateUrl() {
        return getPage("page.member_upgrade_url");
    }

    public static String getPointWhatIsCreditUrl() {
        return getPage("page.point_what_is_credit_url");
    }

    public static String getPointHowToGetCreditUrl() {
        return getPage("page.point_how_to_get_credit_url");
    }

    public static String getPointHowToUseCreditUrl() {
        return getPage("page.point_how_to_use_credit_url");
    }

    public static String getTicketPackageUsageUrl() {
        return getPage("page.ticket_package_usage_url");
    }

    private static String getServer(String name) {
        String value = getSetting(name);
        return TextUtils.isEmpty(value) ? ApiVersionProvider.getBaseUrl() : trim(value);
    }

    private static String getPage(String name) {
        String value = getSetting(name);
        return TextUtils.isEmpty(value) ? ApiVersionProvider.getH5BaseUrl() : trim(value);
    }

    private static int getVersion(String name) {
        String value = getSetting(name);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                // fall through to the default
            }
        }
        return ApiVersionProvider.getApiVersion();
    }

    /**
     * The set domain, else the host part of the server address.
     */
    private static String getDomain(String name, String serverUrl) {
        String value = getSetting(name);
        if (!TextUtils.isEmpty(value)) {
            return value.trim();
        }
        try {
            String host = new java.net.URI(serverUrl).getHost();
            if (host != null) {
                return host;
            }
        } catch (Exception e) {
            // not a parseable address; use it as given
        }
        return serverUrl;
    }

    private static String trim(String value) {
        value = value.trim();
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    private static String getSetting(String name) {
        String value = System.getProperty(PREFIX + name);
        if (TextUtils.isEmpty(value)) {
            value = CorePreferences.getString(PREFIX + name);
        }
        return value;
    }
}
